package com.quasanor.winterblob.objects;

import com.badlogic.gdx.math.Vector2;

/**
 * The blob. state is 0 while rising, 1 while falling and 2 once hit; stateTime counts the seconds
 * in the current state.
 */
public class Bob extends GameObject {

    public static final int BOB_STATE_JUMP = 0;
    public static final int BOB_STATE_FALL = 1;
    public static final int BOB_STATE_HIT = 2;

    public final Vector2 velocity = new Vector2();
    public int state = BOB_STATE_FALL;
    public float stateTime = 0;

    public Bob(float x, float y) {
        super(x, y, 1, 1);
    }

    void setState(int state) {
        this.state = state;
        stateTime = 0;
    }
}
