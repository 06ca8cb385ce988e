/*
 * Loads every image and sound through a Loader's asset manager in one blocking pass when the
 * screen is shown. It then publishes them in static fields, which other screens such as
 * MainMenuScreen read directly, and cuts the sprite sheets into animations. show() queues images
 * and sounds, waits with finishLoading, fetches each asset and builds the Animation objects.
 * render() clears to black, draws a "Loading..." label and switches to the main menu once the
 * manager has nothing left to load; because show() already finished loading, this happens on the
 * first frame. The static fields are only filled after show() has run, and dispose() hands
 * everything back to the manager that owns it.
 */
package com.quasanor.winterblob.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quasanor.winterblob.WinterBlob;
import com.quasanor.winterblob.utils.AndroidInterface;
import com.quasanor.winterblob.utils.Animation;
import com.quasanor.winterblob.utils.Loader;

public class LoadingScreen implements Screen
{
    final WinterBlob game;
    /**
     * Owns the asset manager that holds every texture and sound below, so the static fields stay
     * usable only while this manager is alive.
     */
    public Loader loader = new Loader();
    AndroidInterface androidInterface;
    // textures
    public static Texture background;
    public static Texture logo;
    public static Texture spring;
    public static Texture crystal;
    /**
     * Four separate textures, one per frame of playerAnim, each cut from its own origin.
     */
    public static Texture player1, player2, player3, player4;
    /**
     * The jumping sheet feeds both jumpingAnim and fallingAnim, while the falling sheet feeds
     * dyingAnim.
     */
    public static Texture falling, jumping;
    public static Texture enemy1, enemy2, enemy3, enemy4, enemy5, enemy6;
    public static Texture bubblePop;
    public static Texture platform;
    public static Texture pulv1, pulv2, pulv3, pulv4;
    public static Texture homeButton, pauseButton, playButton, musicButton, shareButton, creditsButton, highscoreButton, starButton;
    /**
     * Alternate textures that MainMenuScreen swaps onto its button sprites while a button is held
     * or after it is released.
     */
    public static Texture homePressed, pausePressed, playPressed, musicDisabled, musicEnabled, shareClicked, creditsClicked, highscoreClicked, starClicked;
    // sounds and music
    public static Music music;
    public static Sound jumpSound, highJumpSound, hitSound, coinSound, clickSound;
    // animations
    public static Animation coinAnim;
    public static Animation playerAnim;
    public static Animation jumpingAnim;
    public static Animation fallingAnim, dyingAnim;
    public static Animation bubblePopAnim;
    public static Animation enemyAnim;
    public static Animation pulverizingAnim;
    // height and width
    int jumpWidth, jumpHeight, fallWidth, fallHeight;

    /**
     * Only stores the game and the Android bridge so they can be passed on to MainMenuScreen; no
     * loading starts until show().
     */
    public LoadingScreen(final WinterBlob gam, AndroidInterface androidInterface)
    {
        game = gam;
        this.androidInterface = androidInterface;
    }

    @Override
    public void render(float delta)
    {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // update() returns true once the queue is empty, and show() has already called
        // finishLoading, so this is true on the first call and the menu replaces this screen at
        // once. The label below is still drawn for that one frame.
        if (loader.manager.update())
            game.setScreen(new MainMenuScreen(game, androidInterface));

        // Uses the camera, batch and font shared through the game object rather than its own.
        game.camera.update();
        game.batch.setProjectionMatrix(game.camera.combined);
        game.batch.begin();
        game.font.draw(game.batch, "Loading...", 100, 150);
        game.batch.end();
    }

    @Override
    public void resize(int width, int height)
    {

    }

    @Override
    public void show()
    {
        // Add the assets to the queue
        loader.queueAddImages();
        loader.queueAddSounds();
        // Blocks until every queued asset is loaded; the manager's get calls below require the
        // asset to be loaded already and would fail otherwise.
        loader.manager.finishLoading();

        //assigning the loaded assets
        background = loader.manager.get(loader.background);

        logo = loader.manager.get(loader.logo);
        spring = loader.manager.get(loader.spring);
        crystal = loader.manager.get(loader.crystal);

        player1 = loader.manager.get(loader.player1);
        player2 = loader.manager.get(loader.player2);
        player3 = loader.manager.get(loader.player3);
        player4 = loader.manager.get(loader.player4);

        falling = loader.manager.get(loader.falling);
        jumping = loader.manager.get(loader.jumping);

        enemy1 = loader.manager.get(loader.enemy1);
        enemy2 = loader.manager.get(loader.enemy2);
        enemy3 = loader.manager.get(loader.enemy3);
        enemy4 = loader.manager.get(loader.enemy4);
        enemy5 = loader.manager.get(loader.enemy5);
        enemy6 = loader.manager.get(loader.enemy6);

        bubblePop = loader.manager.get(loader.bubblePop);
        platform = loader.manager.get(loader.platform);

        pulv1 = loader.manager.get(loader.pulv1);
        pulv2 = loader.manager.get(loader.pulv2);
        pulv3 = loader.manager.get(loader.pulv3);
        pulv4 = loader.manager.get(loader.pulv4);

        homeButton = loader.manager.get(loader.homeButton);
        homePressed = loader.manager.get(loader.homePressed);
        pauseButton = loader.manager.get(loader.pauseButton);
        pausePressed = loader.manager.get(loader.pausePressed);
        playButton = loader.manager.get(loader.playButton);
        playPressed = loader.manager.get(loader.playPressed);
        musicButton = loader.manager.get(loader.musicButton);
        musicDisabled = loader.manager.get(loader.musicDisabled);
        musicEnabled = loader.manager.get(loader.musicEnabled);
        shareButton = loader.manager.get(loader.shareButton);
        shareClicked = loader.manager.get(loader.shareClicked);
        creditsButton = loader.manager.get(loader.creditsButton);
        creditsClicked = loader.manager.get(loader.creditsClicked);
        highscoreButton = loader.manager.get(loader.highscoreButton);
        highscoreClicked = loader.manager.get(loader.highscoreClicked);
        starButton = loader.manager.get(loader.starButton);
        starClicked = loader.manager.get(loader.starClicked);

        music = loader.manager.get(loader.music);

        jumpSound = loader.manager.get(loader.jumpSound);
        highJumpSound = loader.manager.get(loader.highJumpSound);
        hitSound = loader.manager.get(loader.hitSound);
        coinSound = loader.manager.get(loader.coinSound);
        clickSound = loader.manager.get(loader.clickSound);

        jumpHeight = jumping.getHeight();
        jumpWidth = jumping.getWidth();

        fallHeight = falling.getHeight();
        fallWidth = falling.getWidth();

        // Animations
        coinAnim = new Animation(
                0.2f,
                new TextureRegion(crystal, 0, 0, 32, 32),
                new TextureRegion(crystal, 32, 0, 32, 32),
                new TextureRegion(crystal, 64, 0, 32, 32),
                new TextureRegion(crystal, 96, 0, 32, 32),
                new TextureRegion(crystal,128, 0, 32, 32),
                new TextureRegion(crystal,160, 0, 32, 32),
                new TextureRegion(crystal,192, 0, 32, 32),
                new TextureRegion(crystal,224, 0, 32, 32)
        );

        // Unlike coinAnim, which slices one strip of eight 32x32 cells along y=0 of the crystal
        // texture, these frames come from four textures. Each region is 600 wide from the origin,
        // with its own height (715, 613, 758, 803), so the frames differ in size.
        playerAnim = new Animation(
                0.2f,
                new TextureRegion(player1,0,0, 600, 715),
                new TextureRegion(player2,0,0, 600, 613),
                new TextureRegion(player3,0,0, 600, 758),
                new TextureRegion(player4,0,0, 600, 803)
        );

        // The jumping sheet is a grid of 866x907 cells with columns at x 0, 866, 1732 and 2598 and
        // rows at y 2721, 1814, 907 and 0. This animation reads the y=2721 row left to right, then
        // the y=1814 row, then the first cell of the y=907 row: nine frames.
        jumpingAnim = new Animation(
                0.2f,
                new TextureRegion(jumping,   0,2721, 866, 907),
                new TextureRegion(jumping, 866,2721, 866, 907),
                new TextureRegion(jumping,1732,2721, 866, 907),
                new TextureRegion(jumping,2598,2721, 866, 907),
                new TextureRegion(jumping,   0,1814, 866, 907),
                new TextureRegion(jumping, 866,1814, 866, 907),
                new TextureRegion(jumping,1732,1814, 866, 907),
                new TextureRegion(jumping,2598,1814, 866, 907),
                new TextureRegion(jumping,   0, 907, 866, 907)
        );

        // Continues on the same jumping sheet where jumpingAnim stops: the remaining three cells
        // of the y=907 row, then the whole y=0 row. The two animations together use all 16 cells
        // exactly once.
        fallingAnim = new Animation(
                0.2f,
                new TextureRegion(jumping, 866, 907, 866, 907),
                new TextureRegion(jumping,1732, 907, 866, 907),
                new TextureRegion(jumping,2598, 907, 866, 907),
                new TextureRegion(jumping,   0,   0, 866, 907),
                new TextureRegion(jumping, 866,   0, 866, 907),
                new TextureRegion(jumping,1732,   0, 866, 907),
                new TextureRegion(jumping,2598,   0, 866, 907)
        );

        // Twelve frames from the falling sheet: rows y=1814, 907 and 0, each read left to right
        // over the same four 866-wide columns.
        dyingAnim = new Animation(
                0.2f,
                new TextureRegion(falling,   0,1814, 866, 907),
                new TextureRegion(falling, 866,1814, 866, 907),
                new TextureRegion(falling,1732,1814, 866, 907),
                new TextureRegion(falling,2598,1814, 866, 907),
                new TextureRegion(falling,   0, 907, 866, 907),
                new TextureRegion(falling, 866, 907, 866, 907),
                new TextureRegion(falling,1732, 907, 866, 907),
                new TextureRegion(falling,2598, 907, 866, 907),
                new TextureRegion(falling,   0,   0, 866, 907),
                new TextureRegion(falling, 866,   0, 866, 907),
                new TextureRegion(falling,1732,   0, 866, 907),
                new TextureRegion(falling,2598,   0, 866, 907)
        );

        // A 4x2 grid of 512x512 cells read from the y=512 row first, then the y=0 row. Its 0.4f
        // first argument is double the 0.2f used by every other animation here.
        bubblePopAnim = new Animation(
                0.4f,
                new TextureRegion(bubblePop,   0, 512, 512, 512),
                new TextureRegion(bubblePop, 512, 512, 512, 512),
                new TextureRegion(bubblePop,1024, 512, 512, 512),
                new TextureRegion(bubblePop,1536, 512, 512, 512),

                new TextureRegion(bubblePop,   0,   0, 512, 512),
                new TextureRegion(bubblePop, 512,   0, 512, 512),
                new TextureRegion(bubblePop,1024,   0, 512, 512),
                new TextureRegion(bubblePop,1536,   0, 512, 512)
        );

        // Six separate textures, each cut at the same 608x576 region from the origin.
        enemyAnim = new Animation(
                0.2f,
                new TextureRegion(enemy1, 0, 0, 608, 576),
                new TextureRegion(enemy2, 0, 0, 608, 576),
                new TextureRegion(enemy3, 0, 0, 608, 576),
                new TextureRegion(enemy4, 0, 0, 608, 576),
                new TextureRegion(enemy5, 0, 0, 608, 576),
                new TextureRegion(enemy6, 0, 0, 608, 576)
        );

        // Four separate textures, each cut at the same 1414x534 region from the origin.
        pulverizingAnim = new Animation(
                0.2f,
                new TextureRegion(pulv1, 0, 0, 1414, 534),
                new TextureRegion(pulv2, 0, 0, 1414, 534),
                new TextureRegion(pulv3, 0, 0, 1414, 534),
                new TextureRegion(pulv4, 0, 0, 1414, 534)
        );
    }

    /**
     * Releases nothing on hide, because the menu and later screens keep using the static assets
     * after this screen is replaced.
     */
    @Override
    public void hide()
    {

    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public void dispose()
    {
        // Disposing the manager frees every asset it loaded. After that the static fields refer to
        // freed textures and sounds, so no screen may still be drawing or playing them.
        loader.manager.dispose();
    }
}
