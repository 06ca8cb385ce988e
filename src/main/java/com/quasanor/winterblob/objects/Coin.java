/*
 * A one-unit-square crystal; World adds each frame's time to stateTime.
 */
package com.quasanor.winterblob.objects;

/**
 * A crystal.
 */
public class Coin extends GameObject {

    public float stateTime = 0;

    public Coin(float x, float y) {
        super(x, y, 1, 1);
    }
}
