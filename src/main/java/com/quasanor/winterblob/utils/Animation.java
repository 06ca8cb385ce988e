package com.quasanor.winterblob.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frames shown one after another, each for frameDuration seconds. getKeyFrame's mode 0 loops, mode
 * 1 plays once and holds the last frame.
 */
public class Animation {

    final float frameDuration;
    final TextureRegion[] keyFrames;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public TextureRegion getKeyFrame(float stateTime, int mode) {
        int frameNumber = (int) (stateTime / frameDuration);
        if (mode == 0)
            frameNumber = frameNumber % keyFrames.length;
        else
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        return keyFrames[frameNumber];
    }
}
