/*
 * Static 75 by 75 rectangle at (10, 350), built once from these fields when the class loads.
 */
package com.quasanor.winterblob.uiButtons;

import com.badlogic.gdx.math.Rectangle;

public class HighscoreButton {

    public static int width = 75;
    public static int height = 75;

    public static float x = 10;
    public static float y = 350;

    public static Rectangle bound = new Rectangle(x, y, width, height);


}
