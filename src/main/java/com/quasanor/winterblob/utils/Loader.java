/*
 * Keeps one AssetManager and the internal path of each asset it queues as a constant, so the same
 * string is used to queue a file here and to fetch it later. queueAddImages and queueAddSounds
 * only enqueue loads. Nothing is usable until the manager is updated or finishes loading, which
 * the caller must drive. Paths are relative to the assets root, some with subfolders such as
 * player/ and enemy/.
 */
package com.quasanor.winterblob.utils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

/**
 * Klasa Loader kolejkuje wczytywanie plików gry
 */
public class Loader {

    /**
     * Holds every loaded asset. Fetching one later needs the same path string and type used here,
     * and disposing the manager releases them all.
     */
    public final AssetManager manager = new AssetManager();

    //Background
    public final String background = "background.png";

    //Logo
    public final String logo = "logo.png";

    //Spring
    public final String spring = "spring.png";

    //Crystal
    public final String crystal = "crystal_green.png";

    //Player
    public final String player1 = "player/player1.png";
    /**
     * The four player frames share the player/ folder, and each is queued as its own texture.
     */
    public final String player2 = "player/player2.png";
    public final String player3 = "player/player3.png";
    public final String player4 = "player/player4.png";

    //Enemy
    public final String enemy1 = "enemy/saw1.png";
    /**
     * Six saw frames live under enemy/, each queued individually.
     */
    public final String enemy2 = "enemy/saw2.png";
    public final String enemy3 = "enemy/saw3.png";
    public final String enemy4 = "enemy/saw4.png";
    public final String enemy5 = "enemy/saw5.png";
    public final String enemy6 = "enemy/saw6.png";

    //Animation
    public final String jumping = "stickman.png";

    /**
     * This is a separate file from the jumping sheet despite the similar name, so each path is
     * queued on its own.
     */
    public final String falling = "stick.png";

    public final String platform = "platform.png";

    //Pulverizing
    public final String pulv1 = "pulverizing/pulv1.png";
    /**
     * Four crumbling-platform frames are kept as separate files under pulverizing/.
     */
    public final String pulv2 = "pulverizing/pulv2.png";
    public final String pulv3 = "pulverizing/pulv3.png";
    public final String pulv4 = "pulverizing/pulv4.png";

    //Popping
    public final String bubblePop = "bubblePop.png";

    //Music
    public final String music = "music.mp3";

    //Sounds
    public final String jumpSound = "jumpSound.wav";
    /**
     * The file name differs from the field name, so search by the field when tracing usage.
     */
    public final String highJumpSound = "opo.wav";
    public final String hitSound = "hitSound.wav";
    public final String coinSound = "coinSound.mp3";

    //Clicking
    public final String clickSound = "cs.wav";

    //Home button
    public final String homeButton = "homeButton.png";
    public final String homePressed = "homeButtonPressed.png";

    //Pause button
    public final String pauseButton = "pauseButton.png";
    public final String pausePressed = "pausePressed.png";

    //Play button
    public final String playButton = "playButton.png";
    public final String playPressed = "playPressed.png";

    //Music button
    public final String musicButton = "music.png";
    /**
     * These are queued next to the base music.png button image. That texture is distinct from the
     * music.mp3 track, even though both use the name music.
     */
    public final String musicEnabled = "musicEnabled.png";
    public final String musicDisabled = "musicDisabled.png";

    //Share button
    public final String shareButton = "shareButton.png";
    public final String shareClicked = "shareClicked.png";

    //Credits button
    public final String creditsButton = "creditsButton.png";
    public final String creditsClicked = "creditsClicked.png";

    //Star button
    public final String starButton = "starButton.png";
    public final String starClicked = "starClicked.png";

    //Highscore button
    public final String highscoreButton = "highscoreButton.png";
    public final String highscoreClicked = "highscoreClicked.png";

    /**
     * Metoda loadnij obrazki
     */
    public void queueAddImages() {
        // Each call only adds a Texture request to the queue. A path missing from the assets root
        // fails when the queue is processed, not here.
        manager.load(background, Texture.class);
        manager.load(logo, Texture.class);
        manager.load(spring, Texture.class);
        manager.load(crystal, Texture.class);
        manager.load(player1, Texture.class);
        manager.load(player2, Texture.class);
        manager.load(player3, Texture.class);
        manager.load(player4, Texture.class);
        manager.load(enemy1, Texture.class);
        manager.load(enemy2, Texture.class);
        manager.load(enemy3, Texture.class);
        manager.load(enemy4, Texture.class);
        manager.load(enemy5, Texture.class);
        manager.load(enemy6, Texture.class);
        manager.load(platform, Texture.class);
        manager.load(pulv1, Texture.class);
        manager.load(pulv2, Texture.class);
        manager.load(pulv3, Texture.class);
        manager.load(pulv4, Texture.class);
        manager.load(bubblePop, Texture.class);

        manager.load(falling, Texture.class);
        manager.load(jumping, Texture.class);


        // Normal and pressed images for each button are queued in pairs, so both states become
        // available together.
        manager.load(homeButton, Texture.class);
        manager.load(homePressed, Texture.class);
        manager.load(pauseButton, Texture.class);
        manager.load(pausePressed, Texture.class);
        manager.load(playButton, Texture.class);
        manager.load(playPressed, Texture.class);

        // The music toggle needs three textures: the base button plus the enabled and disabled
        // states.
        manager.load(musicButton, Texture.class);
        manager.load(musicEnabled, Texture.class);
        manager.load(musicDisabled, Texture.class);
        manager.load(shareButton, Texture.class);
        manager.load(shareClicked, Texture.class);
        manager.load(creditsButton, Texture.class);
        manager.load(creditsClicked, Texture.class);

        manager.load(starButton, Texture.class);
        manager.load(starClicked, Texture.class);

        manager.load(highscoreButton, Texture.class);
        manager.load(highscoreClicked, Texture.class);


    }

    /**
     * Metoda loadnij dźwięki
     */
    public void queueAddSounds() {
        // The track is queued as Music, which streams from file, and the effects as Sound, which
        // are held in memory. Fetching with a different type than the one queued fails.
        manager.load(music, Music.class);
        manager.load(jumpSound, Sound.class);
        manager.load(highJumpSound, Sound.class);
        manager.load(hitSound, Sound.class);
        manager.load(coinSound, Sound.class);
        manager.load(clickSound, Sound.class);
    }
}
