/*
 * Static 80 by 80 rectangle at (215, 350), built once from these fields when the class loads.
 */
package com.quasanor.winterblob.uiButtons;

import com.badlogic.gdx.math.Rectangle;

public class PlayButton {
    public static int width = 80;
    public static int height = 80;

    public static float x = 215;
    public static float y = 350;

    public static Rectangle bound = new Rectangle(x, y, width, height);
}
