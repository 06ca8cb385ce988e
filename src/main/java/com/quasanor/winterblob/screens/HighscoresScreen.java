/*
 * Shows the stored high score centred near the top, over the background and a platform image, with
 * a home button back to the main menu. It reuses CreditsUIController for input and measures the
 * score text once, at construction, to centre it. Each frame, render runs update to leave on a
 * home release, draw to paint the page, and then handleUI to match the home texture to the pressed
 * flag.
 */
package com.quasanor.winterblob.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.quasanor.winterblob.WinterBlob;
import com.quasanor.winterblob.uiButtons.HomeButton;
import com.quasanor.winterblob.utils.AndroidInterface;
import com.quasanor.winterblob.utils.AppPreferences;
import com.quasanor.winterblob.utils.controllers.CreditsUIController;

/**
 * Highscores screen
 */
public class HighscoresScreen extends ScreenAdapter {

    Vector3 touchPoint;
    Rectangle backBounds;
    float xOffset = 0f;

    WinterBlob game;
    AndroidInterface androidInterface;
    AppPreferences pref;

    InputMultiplexer multiplexer;
    CreditsUIController uiController;

    GlyphLayout glyphLayout = new GlyphLayout();

    //UIButtons
    Sprite homeButton;

    public HighscoresScreen(WinterBlob game, AndroidInterface androidInterface) {
        this.game = game;
        this.androidInterface = androidInterface;
        pref = new AppPreferences();

        multiplexer = new InputMultiplexer();
        uiController = new CreditsUIController(game);
        multiplexer.addProcessor(uiController);
        Gdx.input.setInputProcessor(multiplexer);

        // The centring offset is computed only here. For example, a text width of 60 and a space
        // advance of 10 give 160 - 30 + 5 = 135.
        glyphLayout.setText(game.font, Integer.toString(pref.getHighScore()));
        xOffset = 160f - glyphLayout.width / 2f + game.font.getSpaceXadvance()/2f;

        homeButton = new Sprite(LoadingScreen.homeButton);
        homeButton.setPosition(HomeButton.xGame, HomeButton.yGame);
        homeButton.setSize(HomeButton.width, HomeButton.height);
        homeButton.setAlpha(1f);
    }

    public void update(){
        // Leaving happens on a release, and both flags are cleared afterwards.
        if (uiController.homeIsReleased) {
            game.setScreen(new MainMenuScreen(game, androidInterface));
            uiController.homeIsReleased = false;
            uiController.homeIsPressed = false;
            return;
        }
    }

    public void handleUI() {
        if (uiController.homeIsPressed) {
            homeButton.setTexture(LoadingScreen.homePressed);
        }
        else {
            homeButton.setTexture(LoadingScreen.homeButton);
        }
    }

    public void draw() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.camera.update();
        game.batch.setProjectionMatrix(game.camera.combined);
        game.batch.begin();
        game.batch.draw(LoadingScreen.background, 0, 0, game.w, game.h);
        game.batch.draw(LoadingScreen.platform, 10, -240, 300, 33);
        // The score is read from preferences on every frame, but its x position comes from the
        // constructor's single measurement.
        game.font.draw(game.batch, Integer.toString(pref.getHighScore()),xOffset,600);
        homeButton.draw(game.batch);
        game.batch.end();
    }

    @Override
    public void render (float delta) {
        // Unlike the credits screen, this render requests no interstitial ad.
        update();
        draw();
        handleUI();
    }
}
