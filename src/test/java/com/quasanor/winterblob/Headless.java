/*
 * Gives tests a started game and the means to drive it. start sets libGDX's globals to mocks and
 * fixed values, creates the game and renders one frame. After that, tap and frames call render
 * directly, and each call is one 1/60 s frame. The static fields pass input between the tests and
 * the mock input. start also resets keyPressed and wipes the "winter" preferences, so no test sees
 * another test's saved values.
 */
package com.quasanor.winterblob;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.quasanor.winterblob.utils.AndroidInterface;

/**
 * Runs a WinterBlob in a headless application as the desktop program runs it, with the GL, the
 * 480x800 display, the touches and keys and the audio device stood in by the test. Music and
 * sounds are mocks, made only once their real file has been read.
 */
public class Headless {

    public static InputProcessor processor;
    public static boolean justTouched;
    public static int keyPressed = -1;

    public static WinterBlob start(AndroidInterface androidInterface) {
        // Gdx.app outlives a test, so the application is made only once; its listener is empty
        // because the tests render the game themselves.
        if (Gdx.app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            new HeadlessApplication(new ApplicationAdapter() {}, config);
        }
        GL20 gl = mock(GL20.class);
        // Shader and program handles of 1, and a status of 1 written for compile and link, let a
        // SpriteBatch build its shader against the mock GL.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1))
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1))
                .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return 480; }
            @Override public int getHeight() { return 800; }
            // A fixed delta makes each render advance the game by the same 1/60 s.
            @Override public float getDeltaTime() { return 1 / 60f; }
        };
        Gdx.input = new MockInput() {
            // The processor is kept so tap can send touches straight to whatever processor the
            // screen installed.
            @Override public void setInputProcessor(InputProcessor inputProcessor) { processor = inputProcessor; }
            @Override public InputProcessor getInputProcessor() { return processor; }
            @Override public boolean justTouched() { return justTouched; }
            // Only the one key held in keyPressed reads as pressed.
            @Override public boolean isKeyPressed(int key) { return key == keyPressed; }
        };
        Audio audio = mock(Audio.class);
        // Reading the file first means a missing asset fails the test, even though the object
        // returned is a silent mock.
        when(audio.newMusic(any())).thenAnswer(call -> read(call.getArgument(0), Music.class));
        when(audio.newSound(any())).thenAnswer(call -> read(call.getArgument(0), Sound.class));
        Gdx.audio = audio;
        Gdx.app.getPreferences("winter").clear();
        Gdx.app.getPreferences("winter").flush();
        keyPressed = -1;

        WinterBlob game = new WinterBlob(androidInterface);
        game.create();
        // One frame is rendered so the first screen has run before the test acts.
        game.render();
        return game;
    }

    private static <T> T read(FileHandle file, Class<T> type) {
        file.readBytes();
        return mock(type);
    }

    /** Presses at (x, y) of the 480x800 view for one frame, then releases for another. */
    public static void tap(WinterBlob game, float x, float y) {
        // Touch y counts down from the top, so a view y of 390 becomes 410.
        processor.touchDown((int) x, (int) (800 - y), 0, 0);
        justTouched = true;
        game.render();
        justTouched = false;
        processor.touchUp((int) x, (int) (800 - y), 0, 0);
        game.render();
    }

    public static void frames(WinterBlob game, int count) {
        for (int i = 0; i < count; i++)
            game.render();
    }
}
