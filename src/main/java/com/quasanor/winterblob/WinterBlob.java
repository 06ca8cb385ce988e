package com.quasanor.winterblob;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quasanor.winterblob.screens.LoadingScreen;
import com.quasanor.winterblob.utils.AndroidInterface;

/**
 * The game: holds the batch, camera and font that every screen draws with, in a 480x800 view,
 * and starts on the loading screen.
 */
public class WinterBlob extends Game
{
    public SpriteBatch batch;
    public OrthographicCamera camera;
    public BitmapFont font;
    public int w = 480;
    public int h = 800;

    final AndroidInterface androidInterface;

    public WinterBlob(AndroidInterface androidInterface)
    {
        this.androidInterface = androidInterface;
    }

    @Override
    public void create()
    {
        batch = new SpriteBatch();
        camera = new OrthographicCamera();
        camera.setToOrtho(false, w, h);
        font = new BitmapFont();
        setScreen(new LoadingScreen(this, androidInterface));
    }
}
