package com.quasanor.winterblob.objects;

/**
 * The goal at the top of the level.
 */
public class Castle extends GameObject {

    public Castle(float x, float y) {
        super(x, y, 2, 2);
    }
}
