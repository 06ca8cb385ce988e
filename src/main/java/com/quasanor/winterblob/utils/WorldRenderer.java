/*
 * Draws the game world each frame through an orthographic camera sized 10 by 15 world units,
 * independent of screen pixels. Call render once per frame. It lifts the camera to follow Bob and
 * never lowers it, then clears the screen and draws the background with blending off. It then
 * draws Bob, platforms, springs, coins and squirrels in one batch with blending on. Textures and
 * animations come from static fields on LoadingScreen, so those must be ready before the first
 * render.
 */
package com.quasanor.winterblob.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quasanor.winterblob.objects.Bob;
import com.quasanor.winterblob.objects.Castle;
import com.quasanor.winterblob.objects.Coin;
import com.quasanor.winterblob.objects.Platform;
import com.quasanor.winterblob.objects.Spring;
import com.quasanor.winterblob.objects.Squirrel;
import com.quasanor.winterblob.objects.World;
import com.quasanor.winterblob.screens.LoadingScreen;

public class WorldRenderer {

    /**
     * These are the world units visible on screen. All draw sizes below, such as 1 for Bob and 2
     * by 0.5 for platforms, use these units.
     */
    static final float FRUSTUM_WIDTH = 10;
    static final float FRUSTUM_HEIGHT = 15;

    World world;
    OrthographicCamera cam;

    /**
     * The batch is supplied by the caller and is not disposed here.
     */
    SpriteBatch batch;

    public WorldRenderer (SpriteBatch batch, World world) {
        this.world = world;
        this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        // Centring at (5, 7.5) shows world x from 0 to 10 and y from 0 to 15 at start.
        this.cam.position.set(FRUSTUM_WIDTH/2, FRUSTUM_HEIGHT/2, 0);
        this.batch = batch;
    }

    public void render () {
        //Dodanie do kamery pozycji jaka posiada bob, wysokość "y"
        if (world.bob.position.y > cam.position.y) cam.position.y = world.bob.position.y;

        // This must follow the position change so the combined matrix given to the batch reflects
        // it. For example, Bob at y 20 moves the view to y 12.5 through 27.5.
        cam.update();
        batch.setProjectionMatrix(cam.combined);

        renderBackground();
        renderObjects();
    }

    /**
     * Metoda renderowania tła
     */
    public void renderBackground() {
        Gdx.gl.glClearColor(0, 1f, 1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The background is opaque, so blending is switched off for it and switched back on in
        // renderObjects.
        batch.disableBlending();
        batch.begin();
        // Drawn from the camera's bottom-left corner and sized to the frustum, so it fills the
        // view wherever the camera has scrolled.
        batch.draw(LoadingScreen.background, cam.position.x -FRUSTUM_WIDTH / 2, cam.position.y - FRUSTUM_HEIGHT / 2,
                FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        batch.end();
    }

    /**
     * Metoda renderowania obiektów w grze
     */
    public void renderObjects () {
        batch.enableBlending();
        batch.begin();
        renderBob();
        renderPlatforms();
        renderItems();
        renderSquirrels();
        batch.end();
    }

    /**
     * Metoda renderowania głównego boba
     */
    private void renderBob() {
        TextureRegion keyFrame;

        // Any state other than jumping or falling shows the dying animation.
        switch(world.bob.state) {
            case Bob.BOB_STATE_JUMP: //skok
                    keyFrame = LoadingScreen.jumpingAnim.getKeyFrame(world.bob.stateTime, 1);
                    break;

            case Bob.BOB_STATE_FALL: //spadanie
                keyFrame = LoadingScreen.fallingAnim.getKeyFrame(world.bob.stateTime, 1);
                break;

            default:
                keyFrame = LoadingScreen.dyingAnim.getKeyFrame(world.bob.stateTime, 1);
                break;
        }

        // A negative width mirrors the frame. Shifting the anchor to x+0.5 keeps the flipped
        // 1-unit sprite spanning x-0.5 to x+0.5. Zero velocity faces right.
        float side = world.bob.velocity.x < 0? -1: 1;
        if(side < 0) {
            batch.draw(keyFrame, world.bob.position.x + 0.5f, world.bob.position.y - 0.5f, side * 1, 1);
        }
        else batch.draw(keyFrame, world.bob.position.x - 0.5f, world.bob.position.y - 0.5f, side * 1, 1);
    }

    /**
     * Metoda renderowania platform
     */
    private void renderPlatforms() {
        int len = world.platforms.size();
        for(int i = 0; i < len; i++) {
            Platform platform = world.platforms.get(i);
            // Uses the static platform texture by default. The crumbling animation replaces it
            // only while the state is PLATFORM_STATE_PULVERIZING.
            TextureRegion keyFrame = new TextureRegion(LoadingScreen.platform);
            //Platforma w trakcie kruszenia
            if(platform.state == Platform.PLATFORM_STATE_PULVERIZING) {
                keyFrame = LoadingScreen.pulverizingAnim.getKeyFrame(platform.stateTime, 1);
            }
            // Centred on position, 2 wide and 0.5 tall, so x spans position.x-1 to position.x+1.
            batch.draw(keyFrame, platform.position.x - 1, platform.position.y - 0.25f, 2, 0.5f);
        }
    }

    /**
     * Metoda renderowania sprężyn i monet
     */
    private void renderItems () {

        //Sprężyny
        int len = world.springs.size();
        for(int i = 0; i < len; i++) {
            Spring spring = world.springs.get(i);
             // Each spring is a 1 by 1 sprite centred on its position.
             batch.draw(LoadingScreen.spring, spring.position.x - 0.5f, spring.position.y - 0.5f, 1, 1);

            }

        //Monety
        len = world.coins.size();
        for(int i = 0; i < len; i++) {
            Coin coin = world.coins.get(i);
            // Each coin picks its frame from its own stateTime, so coins animate independently.
            TextureRegion keyFrame = LoadingScreen.coinAnim.getKeyFrame(coin.stateTime, 0);
            batch.draw(keyFrame, coin.position.x - 0.5f, coin.position.y - 0.5f, 1, 1);

        }
    }

    /**
     * Metoda renderowania przeciwników
     */
    private void renderSquirrels() {
        int len = world.squirrels.size();
        for (int i = 0; i < len; i++) {
            Squirrel squirrel = world.squirrels.get(i);
            TextureRegion keyFrame = LoadingScreen.enemyAnim.getKeyFrame(squirrel.stateTime, 0);
            // Uses the same mirroring as Bob: moving left flips the sprite and shifts the anchor
            // by 0.5 to keep it centred.
            float side = squirrel.velocity.x < 0 ? -1 : 1;
            if (side < 0)
                batch.draw(keyFrame, squirrel.position.x + 0.5f, squirrel.position.y - 0.5f, side * 1, 1);
            else
                batch.draw(keyFrame, squirrel.position.x - 0.5f, squirrel.position.y - 0.5f, side * 1, 1);
        }
    }

    /**
     * Metoda renderowania celu
     */
    private void renderCastle() {
        Castle castle = world.castle;
    }
}
