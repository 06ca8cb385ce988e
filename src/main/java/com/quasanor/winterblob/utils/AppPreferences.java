/*
 * Wraps one libGDX Preferences store named by PREFS_NAME, fetched lazily on first use and reused
 * afterwards. Each getter reads one key with a default: true for the sound and music flags, and 0
 * for the high score and coins. Each setter writes its key and then flushes, so the value is
 * persisted at once rather than on exit.
 */
package com.quasanor.winterblob.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class AppPreferences {

    private static final String PREFS_NAME = "winter";

    private static final String PREF_SOUND_ENABLED = "soundEnabled";
    /**
     * The key string must stay exactly as written, because renaming it would orphan music settings
     * already stored under this key.
     */
    private static final String PREF_MUSIC_ENABLED = "musicEenabled";
    private static final String HIGH_SCORE = "highScore";
    private static final String COINS = "coins";

    private Preferences preferences;


    protected Preferences getPrefs() {
        if (this.preferences == null) {
            this.preferences = Gdx.app.getPreferences(PREFS_NAME);
        }
        return this.preferences;
    }

    public boolean isSoundEffectsEnabled() {
        return getPrefs().getBoolean(PREF_SOUND_ENABLED, true);
    }

    public void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
        getPrefs().putBoolean(PREF_SOUND_ENABLED, soundEffectsEnabled);
        getPrefs().flush();
    }

    public boolean isMusicEnabled() {
        return getPrefs().getBoolean(PREF_MUSIC_ENABLED, true);
    }

    public void setMusicEnabled(boolean musicEnabled) {
        getPrefs().putBoolean(PREF_MUSIC_ENABLED, musicEnabled);
        getPrefs().flush();
    }

    public int getHighScore() {
        return getPrefs().getInteger(HIGH_SCORE, 0);
    }

    /**
     * Overwrites unconditionally, so any comparison with the stored score must happen before this
     * call.
     */
    public void setHighScore(int highScore) {
        getPrefs().putInteger(HIGH_SCORE, highScore);
        getPrefs().flush();
    }

    public int getCoins() {
        return getPrefs().getInteger(COINS, 0);
    }

    public void setCoins(int coins) {
        getPrefs().putInteger(COINS, coins);
        getPrefs().flush();
    }
}
