/*
 * Static 75 by 75 rectangle at (400, 10), built once from these fields when the class loads.
 */
package com.quasanor.winterblob.uiButtons;

import com.badlogic.gdx.math.Rectangle;

public class AboutButton {

    public static int width = 75;
    public static int height = 75;

    public static float x = 400;
    public static float y = 10;

    public static Rectangle bound = new Rectangle(x, y, width, height);
}
