package com.quasanor.winterblob.utils.controllers;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector3;
import com.quasanor.winterblob.WinterBlob;
import com.quasanor.winterblob.uiButtons.HomeButton;

/**
 * Tracks a press-then-release on the home button. homeIsReleased is only ever set in this class,
 * so whoever reads it must reset it.
 */
public class CreditsUIController extends InputAdapter {

    final WinterBlob game;

    public boolean homeIsPressed;
    public boolean homeIsReleased;

    public CreditsUIController(WinterBlob game) {
        this.game = game;
    }

   @Override
    public boolean touchDown (int x, int y, int pointer, int button) {


        Vector3 coord = new Vector3(x, y, 0);

        // Button bounds are in camera coordinates, so the screen pixels have to be unprojected
        // first.
        game.camera.unproject(coord); // Now coord.xy has the location based on game's camera


        if(HomeButton.boundGame.contains(coord.x, coord.y)) {
            homeIsPressed = true;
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
        return false;
    }


   @Override
   public boolean touchUp (int x, int y, int pointer, int button) {

       Vector3 coord = new Vector3(x, y, 0);

       game.camera.unproject(coord); // Now coord.xy has the location based on game's camera

       if(HomeButton.boundGame.contains(coord.x, coord.y)) {

           // A release counts only if the press started on the button and no drag left it.
           if(homeIsPressed){
               homeIsReleased = true;
           }

       }

       return false;
   }

}
