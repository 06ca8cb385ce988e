/*
 * Drives a fresh headless game from its menu through Headless, using taps, held touches, keys and
 * counted frames. It checks which screen is in charge, the button textures, what is drawn, the
 * sounds played and what is saved. The mocked ad interface records ad requests. The test's own
 * AppPreferences reads and writes the high score and sound setting that the game shows, and the
 * checks rely on this. Music and sounds are mocks made by Headless, so calls on LoadingScreen's
 * statics can be verified.
 */
package com.quasanor.winterblob.screens;

import static com.quasanor.winterblob.Headless.frames;
import static com.quasanor.winterblob.Headless.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.quasanor.winterblob.Headless;
import com.quasanor.winterblob.WinterBlob;
import com.quasanor.winterblob.utils.AndroidInterface;
import com.quasanor.winterblob.utils.AppPreferences;

/**
 * What a player does, run through the game's own screens; taps are at the buttons' centres in the
 * 480x800 view.
 */
class ScreensTest {

    /**
     * Button centres are given with y measured up from the bottom of the 480x800 view; tap flips y
     * for the touch.
     */
    static final float[] PLAY = {255, 390}, SOUND = {42, 47}, CREDITS = {437, 47}, HIGHSCORE = {47, 387},
            STAR = {437, 387}, HOME = {255, 720}, PAUSE = {437, 757}, ANYWHERE = {240, 100};

    final AndroidInterface ads = mock(AndroidInterface.class);
    final AppPreferences pref = new AppPreferences();
    WinterBlob game;

    @BeforeEach
    void start() {
        game = Headless.start(ads);
    }

    void tapAt(float[] place) {
        tap(game, place[0], place[1]);
    }

    GameScreen play() {
        tapAt(PLAY);
        return (GameScreen) game.getScreen();
    }

    @Test
    void startLoadsEveryAssetAndHandsOverToTheMenu() {
        assertInstanceOf(MainMenuScreen.class, game.getScreen());
        verify(LoadingScreen.music).play();
        // The music starts and loops once loading hands over.
        verify(LoadingScreen.music).setLooping(true);
    }

    @Test
    void menuDrawsItsSixButtonsAndTheHighScoreAndShowsAPressWhileHeld() {
        pref.setHighScore(42);
        // Spies wrap the game's batch and font before a render, so that frame's draw calls can be
        // checked.
        game.batch = spy(game.batch);
        game.font = spy(game.font);
        game.render();
        for (Texture button : List.of(LoadingScreen.highscoreButton, LoadingScreen.playButton, LoadingScreen.starButton,
                LoadingScreen.musicEnabled, LoadingScreen.shareButton, LoadingScreen.creditsButton))
            verify(game.batch).draw(eq(button), any(float[].class), eq(0), eq(20));
        verify(game.font).draw(game.batch, "HIGH SCORE: 42", 160f, 200f);

        // A touch held without a release shows the pressed star texture.
        Headless.processor.touchDown((int) STAR[0], 800 - (int) STAR[1], 0, 0);
        game.render();
        assertSame(LoadingScreen.starClicked, ((MainMenuScreen) game.getScreen()).starButton.getTexture());
    }

    @Test
    void soundButtonTurnsSoundOffAndOnAndSavesIt() {
        MainMenuScreen menu = (MainMenuScreen) game.getScreen();
        tapAt(SOUND);
        assertFalse(pref.isSoundEffectsEnabled());
        verify(LoadingScreen.music).pause();
        assertSame(LoadingScreen.musicDisabled, menu.soundButton.getTexture());

        tapAt(SOUND);
        assertTrue(pref.isSoundEffectsEnabled());
        // There are two plays: one from the start and one from turning the sound back on.
        verify(LoadingScreen.music, times(2)).play();
        assertSame(LoadingScreen.musicEnabled, menu.soundButton.getTexture());
    }

    @Test
    void creditsOpensAndItsHomeButtonReturnsToTheMenu() {
        tapAt(CREDITS);
        assertInstanceOf(CreditsScreen.class, game.getScreen());
        tapAt(HOME);
        assertInstanceOf(MainMenuScreen.class, game.getScreen());
    }

    @Test
    void highScoreButtonOpensTheSavedBestAndItsHomeButtonReturnsToTheMenu() {
        pref.setHighScore(7);
        game.font = spy(game.font);
        tapAt(HIGHSCORE);
        game.render();
        assertInstanceOf(HighscoresScreen.class, game.getScreen());
        verify(game.font).draw(eq(game.batch), eq("7"), anyFloat(), eq(600f));
        // This is the centre of the drawn text; it must match for the one-digit and seven-digit
        // scores to within 0.01.
        float shortCentre = ((HighscoresScreen) game.getScreen()).xOffset + new GlyphLayout(game.font, "7").width / 2;
        tapAt(HOME);
        assertInstanceOf(MainMenuScreen.class, game.getScreen());

        pref.setHighScore(7000000);
        tapAt(HIGHSCORE);
        float longCentre = ((HighscoresScreen) game.getScreen()).xOffset + new GlyphLayout(game.font, "7000000").width / 2;
        assertEquals(shortCentre, longCentre, 0.01f);
    }

    @Test
    void playStartsOnATapAndTheBlobBouncesSteersAndScores() {
        Headless.processor.touchDown((int) PLAY[0], 800 - (int) PLAY[1], 0, 0);
        game.render();
        assertSame(LoadingScreen.playPressed, ((MainMenuScreen) game.getScreen()).playButton.getTexture());
        Headless.processor.touchUp((int) PLAY[0], 800 - (int) PLAY[1], 0, 0);
        game.render();
        GameScreen screen = (GameScreen) game.getScreen();
        frames(game, 10);
        // The blob stays at its 1.5 start until the first tap starts the run.
        assertEquals(1.5f, screen.world.bob.position.y);

        tapAt(ANYWHERE);
        // Thirty frames let the blob fall onto its first platform and bounce.
        frames(game, 30);
        verify(LoadingScreen.jumpSound).play();
        assertTrue(screen.world.bob.velocity.y > 0);
        assertEquals("SCORE: " + screen.world.score, screen.scoreString);

        // The arrow keys steer the blob the way tilt does.
        Headless.keyPressed = Input.Keys.LEFT;
        frames(game, 2);
        assertTrue(screen.world.bob.velocity.x < 0);
        Headless.keyPressed = Input.Keys.RIGHT;
        frames(game, 2);
        assertTrue(screen.world.bob.velocity.x > 0);
    }

    @Test
    void pauseStopsTheRunPlayResumesItAndHomeReturnsToTheMenu() {
        GameScreen screen = play();
        tapAt(ANYWHERE);
        // Earlier ad calls are forgotten so only those from pausing count.
        clearInvocations(ads);
        tapAt(PAUSE);
        verify(LoadingScreen.music).pause();
        // This takes a copy, because the world changes position in place.
        Vector2 paused = screen.world.bob.position.cpy();
        frames(game, 10);
        assertEquals(paused, screen.world.bob.position);
        verify(ads, atLeastOnce()).showInterstitialAd();

        // The paused screen's play button sits at the menu's PLAY spot.
        tapAt(PLAY);
        frames(game, 2);
        assertNotEquals(paused, screen.world.bob.position);

        tapAt(PAUSE);
        // After a fresh pause, the play button shows its unpressed texture.
        assertSame(LoadingScreen.playButton, screen.playButton.getTexture());
        tapAt(HOME);
        assertInstanceOf(MainMenuScreen.class, game.getScreen());
    }

    @Test
    void fallingOutOfTheViewEndsTheRunAndSavesOnlyABestScore() {
        GameScreen screen = fallOut();
        // The saved preferences were wiped at start, so this run's score is a new best and is
        // saved.
        assertEquals("NEW HIGHSCORE: " + screen.world.score, screen.scoreString);
        assertEquals(screen.world.score, pref.getHighScore());
        tapAt(ANYWHERE);
        assertInstanceOf(MainMenuScreen.class, game.getScreen());

        // A best of 1000, above what a fall right after the start scores, is kept.
        pref.setHighScore(1000);
        screen = fallOut();
        assertEquals("SCORE: " + screen.world.score, screen.scoreString);
        assertEquals(1000, pref.getHighScore());
    }

    GameScreen fallOut() {
        GameScreen screen = play();
        // With no platforms or springs, the blob falls from 1.5. The line at -6 is 7.5 below, so
        // it is crossed after about √(15/12) ≈ 1.1 s, well inside 120 frames.
        screen.world.platforms.clear();
        screen.world.springs.clear();
        tapAt(ANYWHERE);
        frames(game, 120);
        assertEquals(GameScreen.GAME_OVER, screen.state);
        return screen;
    }
}
