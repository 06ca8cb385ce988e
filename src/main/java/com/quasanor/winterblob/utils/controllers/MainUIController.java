/*
 * Turns touch input on the main menu into pressed and released flags for six on-screen buttons,
 * which other code reads through the public fields. Each callback converts the screen point to
 * world coordinates through the game's camera, then tests it against each button's static bound.
 * Touching down sets a pressed flag, dragging off a bound clears it, and lifting inside a bound
 * while still pressed sets that button's released flag. No method here resets a released flag, and
 * every callback returns false.
 */
package com.quasanor.winterblob.utils.controllers;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector3;
import com.quasanor.winterblob.WinterBlob;
import com.quasanor.winterblob.uiButtons.AboutButton;
import com.quasanor.winterblob.uiButtons.HighscoreButton;
import com.quasanor.winterblob.uiButtons.PlayButton;
import com.quasanor.winterblob.uiButtons.ShareButton;
import com.quasanor.winterblob.uiButtons.SoundButton;
import com.quasanor.winterblob.uiButtons.StarButton;

public class MainUIController extends InputAdapter {

    final WinterBlob game;

    /**
     * Each button has a pair: the first records a touch that started inside its bound, the second
     * becomes true once that touch ends inside the same bound.
     */
    public boolean playIsPressed;
    public boolean playIsReleased;

    public boolean highscoreIsPressed;
    public boolean highscoreIsReleased;

    /**
     * The credits pair is driven by AboutButton's bound.
     */
    public boolean creditsIsPressed;
    public boolean creditsIsReleased;

    public boolean shareIsPressed;
    public boolean shareIsReleased;

    public boolean starIsPressed;
    public boolean starIsReleased;

    /**
     * The music pair is driven by SoundButton's bound.
     */
    public boolean musicIsPressed;
    public boolean musicIsReleased;

    public MainUIController(WinterBlob game) {
        this.game = game;
    }

   @Override
    public boolean touchDown (int x, int y, int pointer, int button) {

        // Screen y grows downward, so the raw point must be unprojected before it is compared with
        // bounds in world units.
        Vector3 coord = new Vector3(x, y, 0);

        game.camera.unproject(coord); // Now coord.xy has the location based on game's camera

        // Loop through the buttons to see if the user pressed a button.
        // If so then change the button to being pressed.

        if(HighscoreButton.bound.contains(coord.x, coord.y)) {
            highscoreIsPressed = true;
        }

        // The checks are independent ifs, so a point inside overlapping bounds presses every
        // matching button.
        if(PlayButton.bound.contains(coord.x, coord.y)) {
            playIsPressed = true;
        }

        if(StarButton.bound.contains(coord.x, coord.y)) {
            starIsPressed = true;
        }

        if(SoundButton.bound.contains(coord.x, coord.y)) {
            musicIsPressed = true;
        }

        if(ShareButton.bound.contains(coord.x, coord.y)) {
            shareIsPressed = true;
        }

        if(AboutButton.bound.contains(coord.x, coord.y)) {
            creditsIsPressed = true;
        }

        // Returning false leaves the touch unhandled, so any later input processor still receives
        // it.
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {

        Vector3 coord = new Vector3(x, y, 0);

        game.camera.unproject(coord); // Now coord.xy has the location based on game's camera

        // Loop through the buttons to see if the user moves pressed away from a button.
        // If so then change the button back to being unpressed.

        if(!HighscoreButton.bound.contains(coord.x, coord.y)) {
            highscoreIsPressed = false;
        }

        // A drag only ever clears flags, so sliding off a button and back onto it does not restore
        // the press.
        if(!PlayButton.bound.contains(coord.x, coord.y)) {
            playIsPressed = false;
        }

        if(!StarButton.bound.contains(coord.x, coord.y)) {
            starIsPressed = false;
        }

        if(!SoundButton.bound.contains(coord.x, coord.y)) {
            musicIsPressed = false;
        }

        if(!ShareButton.bound.contains(coord.x, coord.y)) {
            shareIsPressed = false;
        }

        if(!AboutButton.bound.contains(coord.x, coord.y)) {
            creditsIsPressed = false;
        }

        return false;
    }


   @Override
    public boolean touchUp (int x, int y, int pointer, int button) {

        Vector3 coord = new Vector3(x, y, 0);

        game.camera.unproject(coord); // Now coord.xy has the location based on game's camera

        // Example: press Play, drag onto Star and lift there; the drag cleared playIsPressed and
        // starIsPressed was never set, so no released flag is raised.
        if(HighscoreButton.bound.contains(coord.x, coord.y)) {

            if(highscoreIsPressed){
                highscoreIsReleased = true;
            }
        }

        if(PlayButton.bound.contains(coord.x, coord.y)) {

            if(playIsPressed){
                playIsReleased = true;
            }
        }

        if(StarButton.bound.contains(coord.x, coord.y)) {

            if(starIsPressed){
                starIsReleased = true;
            }
        }

        if(SoundButton.bound.contains(coord.x, coord.y)) {

            if(musicIsPressed){
                musicIsReleased = true;
            }
        }

        if(ShareButton.bound.contains(coord.x, coord.y)) {

            if(shareIsPressed){
                shareIsReleased = true;
            }
        }

        if(AboutButton.bound.contains(coord.x, coord.y)) {

            if(creditsIsPressed){
                creditsIsReleased = true;
            }
        }

        // Pressed flags are left as they are after the lift.
        return false;
    }

}
