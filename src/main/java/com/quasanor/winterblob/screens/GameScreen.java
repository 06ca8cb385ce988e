/*
 * Runs one play session as a small state machine over READY, RUNNING, PAUSED and GAME_OVER;
 * LEVEL_END is declared but does nothing in either switch. Each frame, render draws the current
 * state, then update advances it from touch, device tilt or arrow keys and the flags a
 * UIController sets, then handleUI matches button textures to the pressed flags. A World owns the
 * gameplay and reports jumps, hits and coins through a listener that plays sounds. This class
 * turns the world's score into display text and stores a new high score through AppPreferences
 * when the world ends. The pause, play and home sprites are drawn in both the running and paused
 * states, and their alpha decides which are visible.
 */
package com.quasanor.winterblob.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.quasanor.winterblob.WinterBlob;
import com.quasanor.winterblob.objects.World;
import com.quasanor.winterblob.uiButtons.HomeButton;
import com.quasanor.winterblob.uiButtons.PauseButton;
import com.quasanor.winterblob.uiButtons.PlayButton;
import com.quasanor.winterblob.utils.AndroidInterface;
import com.quasanor.winterblob.utils.AppPreferences;
import com.quasanor.winterblob.utils.WorldRenderer;
import com.quasanor.winterblob.utils.controllers.UIController;

public class GameScreen extends ScreenAdapter {
    
    /**
     * State codes shared by the switches in update and draw; only these five values are handled.
     */
    static final int GAME_READY = 0;
    static final int GAME_RUNNING = 1;
    static final int GAME_PAUSED = 2;
    static final int GAME_LEVEL_END = 3;
    static final int GAME_OVER = 4;

    WinterBlob game;
    AndroidInterface androidInterface;
    AppPreferences pref;

    InputMultiplexer multiplexer;
    UIController uiController;
    
    int state;
    Vector3 touchPoint;
    World world;
    World.WorldListener worldListener;
    WorldRenderer renderer;
    int lastScore;
    String scoreString;

    GlyphLayout glyphLayout = new GlyphLayout();

    //UIButtons
    Sprite pauseButton;
    Sprite playButton;
    Sprite homeButton;

    public GameScreen(WinterBlob game, AndroidInterface androidInterface) {
        this.game  = game;
        this.androidInterface = androidInterface;
        pref = new AppPreferences();

        multiplexer = new InputMultiplexer();
        uiController = new UIController(game);
        multiplexer.addProcessor(uiController);
        Gdx.input.setInputProcessor(multiplexer);

        // Background music starts looping when the screen is created, but only when the
        // sound-effects preference is on.
        if (pref.isSoundEffectsEnabled()) {
            LoadingScreen.music.play();
            LoadingScreen.music.setLooping(true);
        }
        
        state = GAME_READY;
        touchPoint = new Vector3();
        // The World calls these hooks on gameplay events, and each one just plays the matching
        // preloaded sound.
        worldListener = new World.WorldListener(){
            @Override
            public void jump(){
                LoadingScreen.jumpSound.play();
            }

            @Override
            public void highJump(){
                LoadingScreen.highJumpSound.play();
            }

            @Override
            public void hit(){
                LoadingScreen.hitSound.play();
            }

            @Override
            public void coin(){
                LoadingScreen.coinSound.play();
            }
        };
        world = new World(worldListener);
        renderer = new WorldRenderer(game.batch, world);
        // lastScore mirrors world.score so the score string is rebuilt only when the value
        // changes.
        lastScore = 0;
        scoreString = "SCORE: 0";

        pauseButton = new Sprite(LoadingScreen.pauseButton);
        pauseButton.setPosition(PauseButton.x, PauseButton.y);
        pauseButton.setSize(PauseButton.width, PauseButton.height);
        pauseButton.setAlpha(1f);

        playButton = new Sprite(LoadingScreen.playButton);
        playButton.setPosition(PlayButton.x, PlayButton.y);
        playButton.setSize(PlayButton.width, PlayButton.height);
        // Play and home start fully transparent, so they are drawn but invisible until a pause
        // makes them opaque.
        playButton.setAlpha(0f);

        homeButton = new Sprite(LoadingScreen.homeButton);
        homeButton.setPosition(HomeButton.xGame, HomeButton.yGame);
        homeButton.setSize(HomeButton.width, HomeButton.height);
        homeButton.setAlpha(0f);
    }
    
    public void update(float deltaTime) {
        // Clamping caps a single simulation step: a 0.4 s stall advances the world by only 0.1 s
        // rather than in one large step.
        if (deltaTime > 0.1f)
            deltaTime = 0.1f;        
        switch (state) {
            case GAME_READY:
                updateReady();
                break;
            case GAME_RUNNING:
                updateRunning(deltaTime);
                break;
            case GAME_PAUSED:
                updatePaused();
                break;
            case GAME_LEVEL_END:
                // Nothing in this class sets LEVEL_END, and the state has no update behaviour.
                break;
            case GAME_OVER:
                updateGameOver();
                break;
        }        
    }
    
    private void updateReady() {
        // Any touch anywhere starts the run, including a touch on a button area.
        if(Gdx.input.justTouched())
            state = GAME_RUNNING;
    }
    
    private void updateRunning(float deltaTime) {
        // Pause is checked before the world steps, so the frame that pauses does not advance the
        // simulation.
        if (uiController.pauseIsReleased) {
            //Pause is clicked
            uiController.pauseIsReleased = false;
            // Old play and home releases are cleared so they cannot act on the first paused frame.
            uiController.playIsReleased = false;
            uiController.homeIsReleased = false;

            LoadingScreen.music.pause();
            pauseButton.setAlpha(0);
            playButton.setAlpha(1f);
            homeButton.setAlpha(1f);
            state = GAME_PAUSED;
            return;
        }

        //Check for Android or iOS
        Application.ApplicationType appType = Gdx.app.getType();

        // On Android and iOS the accelerometer X reading drives the world; on other platforms the
        // arrow keys supply a fixed value instead.
        if (appType == Application.ApplicationType.Android || appType == Application.ApplicationType.iOS) {
            world.update(deltaTime, Gdx.input.getAccelerometerX());
        }
        else {
            float accel = 0;
            // LEFT gives +5 and RIGHT gives -5; with both keys held, RIGHT wins because it is
            // assigned last.
            if(Gdx.input.isKeyPressed(Input.Keys.LEFT)) accel = 5f;
            if(Gdx.input.isKeyPressed(Input.Keys.RIGHT)) accel = -5f;
            world.update(deltaTime, accel);
        }
       // The comparison avoids building a new string every frame. For example, when the score
       // moves from 40 to 50, the text becomes "SCORE: 50" once.
       if (world.score != lastScore) {
            lastScore = world.score;
            scoreString = "SCORE: " + lastScore;
        }
       
       // On game over the score line becomes the final message. The >= test means that tying the
       // stored high score (120 against 120, say) also counts as new and is written back.
       if (world.state == World.WORLD_STATE_GAME_OVER) {
            state = GAME_OVER;
            if (lastScore >= pref.getHighScore()) {
                scoreString = "NEW HIGHSCORE: " + lastScore;
                pref.setHighScore(lastScore);
            }
            else
                scoreString = "SCORE: " + lastScore;

        }
    }
    
    private void updatePaused() {
        //Show interstitial ad
        androidInterface.showInterstitialAd();
        if (uiController.playIsReleased) {
            // All four pause and play flags are reset so the resumed run does not pause again
            // straight away from an old release.
            uiController.pauseIsPressed = false;
            uiController.playIsPressed = false;
            uiController.playIsReleased = false;
            uiController.pauseIsReleased = false;
            if (pref.isSoundEffectsEnabled()) {
                LoadingScreen.music.play();
                LoadingScreen.music.setLooping(true);
            }
            playButton.setTexture(LoadingScreen.playButton);
            playButton.setAlpha(0);
            pauseButton.setAlpha(1f);
            homeButton.setAlpha(0);
            state = GAME_RUNNING;
            return;
        }

        // Home is checked only while paused; a home release made while running is discarded when
        // pause is pressed.
        if (uiController.homeIsReleased) {
            game.setScreen(new MainMenuScreen(game, androidInterface));
            uiController.homeIsReleased = false;
            uiController.homeIsPressed = false;
            return;
        }
    }
    
    private void updateGameOver() {
        // After game over, any touch returns to the main menu.
        if (Gdx.input.justTouched())
            game.setScreen(new MainMenuScreen(game, androidInterface));
    }

    public void draw() {
        GL20 gl = Gdx.gl;
        // Clear the screen using cyan
        gl.glClearColor(0, 1, 1, 1);
        gl.glClear(gl.GL_COLOR_BUFFER_BIT);

        // The world is rendered before the batch begins here, so the buttons and text drawn below
        // sit on top of it.
        renderer.render();
        game.camera.update();
        game.batch.setProjectionMatrix(game.camera.combined);
        game.batch.begin();
        // Because render calls draw first, this uses the state left by the previous frame's
        // update.
        switch (state) {
            case GAME_READY:
                presentReady();
                break;
            case GAME_RUNNING:
                presentRunning();
                break;
            case GAME_PAUSED:
                presentPaused();
                break;
            case GAME_LEVEL_END:
                break;
            case GAME_OVER:
                presentGameOver();
                break;
        }
        game.batch.end();
    }
        
    private void presentReady() {
        // x is fixed at 100 and y is half the screen height.
        game.font.draw(game.batch, "TAP ANYWHERE", 100, game.h / 2f);
    }
    
    private void presentRunning() {
        // The same three sprites are drawn in both the running and paused states; the alpha set in
        // updateRunning and updatePaused decides which are visible.
        pauseButton.draw(game.batch);
        homeButton.draw(game.batch);
        playButton.draw(game.batch);
        game.font.draw(game.batch, scoreString, 16, 780);
    }
    
    private void presentPaused() {
        pauseButton.draw(game.batch);
        homeButton.draw(game.batch);
        playButton.draw(game.batch);
        game.font.draw(game.batch, scoreString, 16, 780);
    }
    
    private void presentGameOver() {
        glyphLayout.setText(game.font, scoreString);
        // Centres the text around x 160 using its measured width (a width of 140 gives x 90); the
        // baseline sits at 460.
        game.font.draw(game.batch, scoreString, 160 - glyphLayout.width / 2, 480 - 20);
    }

    public void handleUI() {
        // Textures are recomputed from the pressed flags every frame, so a released button gets
        // its normal image back on the next frame.
        if (uiController.pauseIsPressed) {
            pauseButton.setTexture(LoadingScreen.pausePressed);
        }
        else {
            pauseButton.setTexture(LoadingScreen.pauseButton);
        }

        if (uiController.playIsPressed) {
            playButton.setTexture(LoadingScreen.playPressed);
        }
        else {
            playButton.setTexture(LoadingScreen.playButton);
        }

        if (uiController.homeIsPressed) {
            homeButton.setTexture(LoadingScreen.homePressed);
        } else {
            homeButton.setTexture(LoadingScreen.homeButton);
        }
    }

    @Override public void render (float deltaTime) {
        // If update switches screens, handleUI still runs once more on this screen afterwards.
        draw();
        update(deltaTime);
        handleUI();
    }

    @Override public void pause () {

    }
}
