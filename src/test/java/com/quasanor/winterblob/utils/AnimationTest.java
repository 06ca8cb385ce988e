/*
 * Uses three frames of 0.2 s each. At 0.9 s the frame number 4 loops to 4 % 3 = 1, the second
 * frame. In once mode, 0.3 s gives frame 1, and from 0.5 s on it holds frame 2, the third.
 */
package com.quasanor.winterblob.utils;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

class AnimationTest {

    final TextureRegion first = new TextureRegion(), second = new TextureRegion(), third = new TextureRegion();
    final Animation animation = new Animation(0.2f, first, second, third);

    @Test
    void loopingModeStartsOverAfterTheLastFrame() {
        assertSame(first, animation.getKeyFrame(0.1f, 0));
        assertSame(third, animation.getKeyFrame(0.5f, 0));
        assertSame(second, animation.getKeyFrame(0.9f, 0));
    }

    @Test
    void onceModeHoldsTheLastFrame() {
        assertSame(second, animation.getKeyFrame(0.3f, 1));
        assertSame(third, animation.getKeyFrame(0.5f, 1));
        assertSame(third, animation.getKeyFrame(5f, 1));
    }
}
