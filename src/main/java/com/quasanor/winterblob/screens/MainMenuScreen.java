/*
 * Shows the main menu (background, logo, six buttons and the saved high score) and turns button
 * releases into screen changes or local toggles. The constructor starts looping music when the
 * preference is on, installs a MainUIController as the input processor and builds one Sprite per
 * button from LoadingScreen's static textures and each button class's static bounds. Each frame,
 * render() asks the Android interface for an interstitial ad, then update() acts on at most one
 * released flag, draw() paints, and handleUI() sets the textures from the pressed flags. The
 * controller raises the flags and this screen clears the ones it consumes. It needs
 * LoadingScreen.show() to have run first so that the static assets exist.
 */
package com.quasanor.winterblob.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.quasanor.winterblob.WinterBlob;
import com.quasanor.winterblob.uiButtons.AboutButton;
import com.quasanor.winterblob.uiButtons.HighscoreButton;
import com.quasanor.winterblob.uiButtons.PlayButton;
import com.quasanor.winterblob.uiButtons.ShareButton;
import com.quasanor.winterblob.uiButtons.SoundButton;
import com.quasanor.winterblob.uiButtons.StarButton;
import com.quasanor.winterblob.utils.AndroidInterface;
import com.quasanor.winterblob.utils.AppPreferences;
import com.quasanor.winterblob.utils.controllers.MainUIController;

public class MainMenuScreen extends ScreenAdapter
{
    WinterBlob game;
    AndroidInterface androidInterface;

    OrthographicCamera guiCam;
    Vector3 touchPoint;
    Rectangle highscoresBounds, playBounds, soundBounds, helpBounds;
    /**
     * Preferences are read again on each use, so the sound flag and high score always reflect the
     * stored values.
     */
    AppPreferences pref;

    /**
     * Holds only uiController; the multiplexer leaves room to chain further processors in front of
     * or behind it.
     */
    InputMultiplexer multiplexer;
    MainUIController uiController;

    /**
     * Each sprite takes its position and size from the static fields of the matching button class,
     * and its texture is replaced every frame in handleUI.
     */
    Sprite highscoreButton, playButton, soundButton, shareButton, aboutButton, starButton;

    public MainMenuScreen(WinterBlob game, AndroidInterface androidInterface)
    {
        this.game = game;
        this.androidInterface = androidInterface;

        pref = new AppPreferences();
        // The sound-effects preference also controls the background music, so when it is off the
        // menu opens silent.
        if (pref.isSoundEffectsEnabled())
        {
            LoadingScreen.music.play();
            LoadingScreen.music.setLooping(true);
        }

        multiplexer = new InputMultiplexer();
        uiController = new MainUIController(game);
        multiplexer.addProcessor(uiController);
        // Replaces the global input processor, so whatever processor the previous screen set stops
        // receiving events.
        Gdx.input.setInputProcessor(multiplexer);

        highscoreButton = new Sprite(LoadingScreen.highscoreButton);
        highscoreButton.setPosition(HighscoreButton.x, HighscoreButton.y);
        highscoreButton.setSize(HighscoreButton.width, HighscoreButton.height);
        highscoreButton.setAlpha(1f);

        playButton = new Sprite(LoadingScreen.playButton);
        playButton.setPosition(PlayButton.x, PlayButton.y);
        playButton.setSize(PlayButton.width, PlayButton.height);
        playButton.setAlpha(1f);

        starButton = new Sprite(LoadingScreen.starButton);
        starButton.setPosition(StarButton.x, StarButton.y);
        starButton.setSize(StarButton.width, StarButton.height);
        starButton.setAlpha(1f);

        // Starts with the icon that matches the stored preference, before handleUI refreshes it on
        // the first frame.
        soundButton = new Sprite(pref.isSoundEffectsEnabled() ? LoadingScreen.musicEnabled : LoadingScreen.musicDisabled);
        soundButton.setPosition(SoundButton.x, SoundButton.y);
        soundButton.setSize(SoundButton.width, SoundButton.height);
        soundButton.setAlpha(1f);

        shareButton = new Sprite(LoadingScreen.shareButton);
        shareButton.setPosition(ShareButton.x, ShareButton.y);
        shareButton.setSize(ShareButton.width, ShareButton.height);
        shareButton.setAlpha(1f);

        aboutButton = new Sprite(LoadingScreen.creditsButton);
        aboutButton.setPosition(AboutButton.x, AboutButton.y);
        aboutButton.setSize(AboutButton.width, AboutButton.height);
        aboutButton.setAlpha(1f);
    }

    /**
     * Handles at most one released button per frame, in this order of priority. Each branch clears
     * every released flag, so a release acts once and any other release from the same frame is
     * dropped.
     */
    public void update()
    {
        if(uiController.highscoreIsReleased)
        {
            uiController.highscoreIsReleased = false;
            uiController.playIsReleased = false;
            uiController.starIsReleased = false;
            uiController.musicIsReleased = false;
            uiController.shareIsReleased = false;
            uiController.creditsIsReleased = false;

            game.setScreen(new HighscoresScreen(game, androidInterface));
        }
        else if(uiController.playIsReleased)
        {
            uiController.playIsReleased = false;
            uiController.highscoreIsReleased = false;
            uiController.starIsReleased = false;
            uiController.musicIsReleased = false;
            uiController.shareIsReleased = false;
            uiController.creditsIsReleased = false;

            game.setScreen(new GameScreen(game, androidInterface));
        }
        else if(uiController.starIsReleased)
        {
            uiController.highscoreIsReleased = false;
            uiController.playIsReleased = false;
            uiController.starIsReleased = false;
            // Clearing starIsPressed lets handleUI, which runs after draw in the same frame, set
            // the normal star texture again. The starClicked texture set below is therefore drawn
            // for exactly one frame.
            uiController.starIsPressed = false;
            uiController.musicIsReleased = false;
            uiController.shareIsReleased = false;
            uiController.creditsIsReleased = false;

            starButton.setTexture(LoadingScreen.starClicked);
        }
        else if (uiController.musicIsReleased)
        {
            uiController.highscoreIsReleased = false;
            uiController.playIsReleased = false;
            uiController.starIsReleased = false;
            uiController.musicIsReleased = false;
            // Clearing musicIsPressed makes handleUI show the enabled or disabled icon chosen
            // below instead of the neutral musicButton texture.
            uiController.musicIsPressed = false;
            uiController.shareIsReleased = false;
            uiController.creditsIsReleased = false;

            // Flips the stored preference and the music together. Music.pause keeps the playback
            // position, so turning sound back on resumes rather than restarts.
            if (pref.isSoundEffectsEnabled())
            {
                pref.setSoundEffectsEnabled(false);
                soundButton.setTexture(LoadingScreen.musicDisabled);
                LoadingScreen.music.pause();
            }
            else
            {
                pref.setSoundEffectsEnabled(true);
                soundButton.setTexture(LoadingScreen.musicEnabled);
                LoadingScreen.music.play();
                LoadingScreen.music.setLooping(true);
            }
        }
        else if (uiController.shareIsReleased)
        {
            uiController.highscoreIsReleased = false;
            uiController.playIsReleased = false;
            uiController.starIsReleased = false;
            uiController.musicIsReleased = false;
            uiController.shareIsReleased = false;
            // As with the star branch, the shareClicked texture below appears for one frame and is
            // then reset by handleUI, since shareIsPressed is now false.
            uiController.shareIsPressed = false;
            uiController.creditsIsReleased = false;

            shareButton.setTexture(LoadingScreen.shareClicked);
        }
        else if(uiController.creditsIsReleased)
        {
            uiController.highscoreIsReleased = false;
            uiController.playIsReleased = false;
            uiController.starIsReleased = false;
            uiController.musicIsReleased = false;
            uiController.shareIsReleased = false;
            uiController.creditsIsReleased = false;

            game.setScreen(new CreditsScreen(game, androidInterface));
        }
    }

    public void draw()
    {
        // The cyan clear colour is covered at once by the background, which is stretched over the
        // full game.w by game.h area.
        Gdx.gl.glClearColor(0, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.camera.update();
        game.batch.setProjectionMatrix(game.camera.combined);
        game.batch.begin();

        game.batch.draw(LoadingScreen.background, 0, 0, game.w, game.h);
        game.batch.draw(LoadingScreen.logo, 65, 450, 350, 300);
        highscoreButton.draw(game.batch);
        playButton.draw(game.batch);
        starButton.draw(game.batch);
        soundButton.draw(game.batch);
        shareButton.draw(game.batch);
        aboutButton.draw(game.batch);

        // A stored high score of 0 hides the line, so nothing shows before the first scored game;
        // the text sits at one third of the width and one quarter of the height.
        if(pref.getHighScore() > 0)
            game.font.draw(game.batch, "HIGH SCORE: " + Integer.toString(pref.getHighScore()), game.w / 3.0f, game.h / 4.0f);

        game.batch.end();
    }

    /**
     * Runs after draw(), so texture changes made here appear from the next frame. It overrides any
     * texture update() set earlier in the frame.
     */
    public void handleUI()
    {
        if(uiController.playIsPressed)
            playButton.setTexture(LoadingScreen.playPressed);
        else
            playButton.setTexture(LoadingScreen.playButton);

        if(uiController.highscoreIsPressed)
            highscoreButton.setTexture(LoadingScreen.highscoreClicked);
        else
            highscoreButton.setTexture(LoadingScreen.highscoreButton);

        if(uiController.starIsPressed)
            starButton.setTexture(LoadingScreen.starClicked);
        else
            starButton.setTexture(LoadingScreen.starButton);

        // While the sound button is held it shows the neutral musicButton texture; otherwise the
        // icon follows the stored preference.
        if(uiController.musicIsPressed)
            soundButton.setTexture(LoadingScreen.musicButton);
        else
            soundButton.setTexture(pref.isSoundEffectsEnabled() ? LoadingScreen.musicEnabled : LoadingScreen.musicDisabled);

        if(uiController.shareIsPressed)
            shareButton.setTexture(LoadingScreen.shareClicked);
        else
            shareButton.setTexture(LoadingScreen.shareButton);

        if(uiController.creditsIsPressed)
            aboutButton.setTexture(LoadingScreen.creditsClicked);
        else
            aboutButton.setTexture(LoadingScreen.creditsButton);
    }

    @Override
    public void render(float delta)
    {
        // Called on every frame, before input is handled; how repeated requests are handled is up
        // to the AndroidInterface implementation.
        androidInterface.showInterstitialAd();

        // The order matters: update() may switch screens, draw() then paints the current state,
        // and handleUI() prepares the textures for the next frame.
        update();
        draw();
        handleUI();
    }

    /**
     * Nothing is saved on pause; within this screen the preferences are written only when the
     * music toggle is released.
     */
    @Override
    public void pause()
    {

    }

}
