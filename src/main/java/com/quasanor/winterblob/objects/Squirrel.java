/*
 * A one-unit-square saw that starts moving right at 3 units a second; World turns it back near the
 * level's edges.
 */
package com.quasanor.winterblob.objects;

import com.badlogic.gdx.math.Vector2;

/**
 * A saw enemy, moving sideways.
 */
public class Squirrel extends GameObject {

    public static final float SQUIRREL_VELOCITY = 3f;

    public final Vector2 velocity = new Vector2(SQUIRREL_VELOCITY, 0);
    public float stateTime = 0;

    public Squirrel(float x, float y) {
        super(x, y, 1, 1);
    }
}
