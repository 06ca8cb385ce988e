package com.quasanor.winterblob.objects;

import com.badlogic.gdx.math.Vector2;

/**
 * A thing in the world: its centre and its size, in world units.
 */
public class GameObject {

    public final Vector2 position;
    final float width, height;

    public GameObject(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        this.width = width;
        this.height = height;
    }

    public boolean overlaps(GameObject other) {
        return Math.abs(position.x - other.position.x) < (width + other.width) / 2
                && Math.abs(position.y - other.position.y) < (height + other.height) / 2;
    }
}
