package com.quasanor.winterblob.objects;

/**
 * A platform; a breakable one crumbles (state 1) once bounced on.
 */
public class Platform extends GameObject {

    public static final int PLATFORM_STATE_NORMAL = 0;
    public static final int PLATFORM_STATE_PULVERIZING = 1;
    /** Four pulverizing frames of 0.2 s each. */
    public static final float PLATFORM_PULVERIZE_TIME = 0.2f * 4;

    public final boolean breakable;
    public int state = PLATFORM_STATE_NORMAL;
    public float stateTime = 0;

    public Platform(float x, float y, boolean breakable) {
        super(x, y, 2, 0.5f);
        this.breakable = breakable;
    }
}
