/*
 * Two static 80 by 80 rectangles share one size: one at (215, 680) for the game, one at (10, 720)
 * for the menu, each built once at class load.
 */
package com.quasanor.winterblob.uiButtons;

import com.badlogic.gdx.math.Rectangle;

public class HomeButton {

    public static int width = 80;
    public static int height = 80;

    public static float xGame = 215;
    public static float yGame = 680;
    public static float xMenu = 10;
    public static float yMenu = 720;

    public static Rectangle boundGame = new Rectangle(xGame, yGame, width, height);
    public static Rectangle boundMenu = new Rectangle(xMenu, yMenu, width, height);


}
