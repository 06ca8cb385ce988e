/*
 * Static 75 by 75 rectangle at (5, 10), built once from these fields at class load.
 */
package com.quasanor.winterblob.uiButtons;

import com.badlogic.gdx.math.Rectangle;

public class SoundButton {

    public static int width = 75;
    public static int height = 75;

    public static float x = 5;
    public static float y = 10;

    public static Rectangle bound = new Rectangle(x, y, width, height);
}
