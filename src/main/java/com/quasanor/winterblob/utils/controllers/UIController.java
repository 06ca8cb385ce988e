package com.quasanor.winterblob.utils.controllers;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector3;
import com.quasanor.winterblob.WinterBlob;
import com.quasanor.winterblob.uiButtons.HomeButton;
import com.quasanor.winterblob.uiButtons.PauseButton;
import com.quasanor.winterblob.uiButtons.PlayButton;

/**
 * Tracks press and release for home, play and pause. Home is tested against boundGame, while the
 * others use bound. The released flags are only set here.
 */
public class UIController extends InputAdapter {

    final WinterBlob game;

    public boolean homeIsPressed;
    public boolean homeIsReleased;

    public boolean playIsPressed;
    public boolean playIsReleased;

    public boolean pauseIsPressed;
    public boolean pauseIsReleased;

   public UIController(WinterBlob game) {
       this.game = game;
   }

   @Override
    public boolean touchDown (int x, int y, int pointer, int button) {

       Vector3 coord = new Vector3(x, y, 0);

        // Unprojecting maps the touch from screen pixels into the camera's world coordinates,
        // where the bounds live.
        game.camera.unproject(coord); // Now coord.xy has the location based on game's camera

       if(HomeButton.boundGame.contains(coord.x, coord.y)) {
           homeIsPressed = true;
       }

       if(PlayButton.bound.contains(coord.x, coord.y)) {
           playIsPressed = true;
       }

       if(PauseButton.bound.contains(coord.x, coord.y)) {
           pauseIsPressed = true;
       }

        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {

       Vector3 coord = new Vector3(x, y, 0);

        game.camera.unproject(coord); // Now coord.xy has the location based on game's camera

        // Loop through the buttons to see if the user moves pressed away from a button.
        // If so then change the button back to being unpressed.

       if(!HomeButton.boundGame.contains(coord.x, coord.y)) {
           homeIsPressed = false;
       }

       // Moving off a button cancels it, and re-entering it later in the same drag does not
       // restore it.
       if(!PauseButton.bound.contains(coord.x, coord.y)) {
           pauseIsPressed = false;
       }

      if(!PlayButton.bound.contains(coord.x, coord.y)) {
          playIsPressed = false;
      }

        return false;
    }


   @Override
    public boolean touchUp (int x, int y, int pointer, int button) {

       Vector3 coord = new Vector3(x, y, 0);

        game.camera.unproject(coord); // Now coord.xy has the location based on game's camera


       if(HomeButton.boundGame.contains(coord.x, coord.y)) {

            if(homeIsPressed){
                homeIsReleased = true;
            }

        }
       if(PlayButton.bound.contains(coord.x, coord.y)) {

           // Requires the earlier press; a touch that starts elsewhere and ends here sets nothing.
           if(playIsPressed){
               playIsReleased = true;
           }

       }

       if(PauseButton.bound.contains(coord.x, coord.y)) {

           if(pauseIsPressed){
               pauseIsReleased = true;
           }
       }

        // Returning false keeps the touch unconsumed for any other input processor.
        return false;
    }

}
