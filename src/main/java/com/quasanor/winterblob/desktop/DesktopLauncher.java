/*
 * Opens the game in a desktop window titled WinterBlob.
 */
package com.quasanor.winterblob.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quasanor.winterblob.WinterBlob;

public class DesktopLauncher
{
    public static void main(String[] args)
    {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("WinterBlob");
        // The window matches the camera's 480x800 view, so one view unit is one pixel.
        config.setWindowedMode(480, 800);
        // The game gets an ad interface whose interstitial request does nothing.
        new Lwjgl3Application(new WinterBlob(new NoAdsInterface()), config);
    }
}
