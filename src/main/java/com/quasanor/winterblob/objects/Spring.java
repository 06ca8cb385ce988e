/*
 * A one-unit-square spring; landing on it bounces the blob at 1.5 times the normal bounce speed.
 */
package com.quasanor.winterblob.objects;

public class Spring extends GameObject {

    public Spring(float x, float y) {
        super(x, y, 1, 1);
    }
}
