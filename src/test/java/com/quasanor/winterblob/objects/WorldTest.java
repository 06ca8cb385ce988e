/*
 * Checks World's rules one at a time. Each test gets a world whose generated lists are emptied, so
 * only the objects the test places take part, and a listener that records event names in order.
 * The world is stepped at 60 frames a second, either by single updates or by run.
 */
package com.quasanor.winterblob.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldTest {

    static final float FRAME = 1 / 60f;

    final List<String> calls = new ArrayList<String>();
    World world;
    Bob bob;

    @BeforeEach
    void emptyWorld() {
        world = new World(new World.WorldListener() {
            public void jump() { calls.add("jump"); }
            public void highJump() { calls.add("highJump"); }
            public void hit() { calls.add("hit"); }
            public void coin() { calls.add("coin"); }
        });
        world.platforms.clear();
        world.springs.clear();
        world.coins.clear();
        world.squirrels.clear();
        bob = world.bob;
    }

    /**
     * Steps about seconds × 60 frames; the float sums decide whether the last frame runs.
     */
    void run(float seconds, float accelX) {
        for (float t = 0; t < seconds; t += FRAME)
            world.update(FRAME, accelX);
    }

    @Test
    void aNewLevelBouncesTheBlobOffItsFirstPlatformAndScoresItsHeight() {
        // A second world keeps its generated level and shares the recording listener.
        World level = new World(world.listener);
        assertTrue(level.platforms.size() > 20);
        int start = level.score;
        for (int i = 0; i < 30; i++)
            level.update(FRAME, 0);
        assertEquals(Bob.BOB_STATE_JUMP, level.bob.state);
        assertTrue(level.score > start);
        assertEquals(0, level.state);
    }

    @Test
    void fallingOntoAPlatformJumpsAndOntoASpringJumpsHigher() {
        world.platforms.add(new Platform(5, 2.5f, false));
        // Starting at rest 0.8 above the platform, the blob falls inside the 0.75 gap where the
        // two overlap within 0.1 s.
        bob.position.set(5, 3.3f);
        run(0.1f, 0);
        assertEquals(List.of("jump"), calls);
        assertEquals(Bob.BOB_STATE_JUMP, bob.state);
        float jump = bob.velocity.y;

        // The top of the bounce comes after 11 / 12 ≈ 0.92 s, and turning to fall reset stateTime.
        run(1f, 0);
        assertEquals(Bob.BOB_STATE_FALL, bob.state);
        assertTrue(bob.stateTime < 1f);

        world.platforms.clear();
        // 0.9 below is inside the 1.0 overlap gap of two unit squares, and the blob is still above
        // the spring.
        world.springs.add(new Spring(5, bob.position.y - 0.9f));
        run(0.1f, 0);
        assertEquals(List.of("jump", "highJump"), calls);
        assertTrue(bob.velocity.y > jump);
    }

    @Test
    void theBlobMovesAgainstAccelXAndWrapsAroundTheSides() {
        // An accelX of 5 gives a velocity.x of -10.
        run(0.1f, 5);
        assertTrue(bob.velocity.x < 0);
        assertTrue(bob.position.x < 5);
        run(0.1f, -5);
        assertTrue(bob.velocity.x > 0);

        // Moving right at 10 from 9.9, the blob crosses 10 and wraps to near 0.
        bob.position.x = 9.9f;
        run(0.1f, -5);
        assertTrue(bob.position.x < 1);
    }

    @Test
    void touchingACrystalRemovesItAndAddsItsBonus() {
        Coin crystal = new Coin(1, 1.5f);
        Coin far = new Coin(8, 8);
        world.coins.add(crystal);
        world.coins.add(far);
        // One frame runs first so that before already holds the score for the starting height.
        world.update(FRAME, 0);
        int before = world.score;
        bob.position.x = 1.2f;
        world.update(FRAME, 0);
        assertEquals(List.of("coin"), calls);
        assertEquals(List.of(far), world.coins);
        assertEquals(before + World.COIN_SCORE, world.score);
        assertEquals(2 * FRAME, far.stateTime, 1e-6);
    }

    @Test
    void aSawKillsTheBlobWhichThenFallsThroughPlatforms() {
        // Moving right from 9.4, the saw passes 9.5 during the run and turns back.
        Squirrel saw = new Squirrel(9.4f, 1.5f);
        world.squirrels.add(saw);
        world.platforms.add(new Platform(5, 0.5f, false));
        run(0.1f, 0);
        assertTrue(saw.velocity.x < 0);
        assertEquals(List.of(), calls);

        // Placed on the blob, the saw hits it; the blob then falls through the platform at 0.5.
        saw.position.x = 5;
        run(0.5f, 0);
        assertEquals(List.of("hit"), calls);
        assertEquals(Bob.BOB_STATE_HIT, bob.state);
        assertTrue(bob.position.y < 0.5f);
    }

    @Test
    void aBreakablePlatformCrumblesOnceBouncedOnAndIsThenRemoved() {
        Platform breakable = new Platform(5, 0.5f, true);
        Platform solid = new Platform(1, 0.5f, false);
        world.platforms.add(breakable);
        world.platforms.add(solid);
        // At 1.2 the blob already overlaps the breakable platform, so it bounces on the first
        // frame and the platform's 0.8 s starts.
        bob.position.y = 1.2f;
        run(0.2f, 0);
        assertEquals(Platform.PLATFORM_STATE_PULVERIZING, breakable.state);
        assertEquals(Platform.PLATFORM_STATE_NORMAL, solid.state);
        // About 0.7 s after the bounce the platform still stands; another 0.2 s takes it past 0.8.
        run(0.5f, 0);
        assertTrue(world.platforms.contains(breakable));
        run(0.2f, 0);
        assertEquals(List.of(solid), world.platforms);
    }

    @Test
    void theGameIsOverOnceTheBlobFallsBelowTheView() {
        // heightSoFar becomes 10, so the line is at 2.5: a y of 3 stays in play and a y of 2 ends
        // the run.
        bob.position.y = 10;
        world.update(FRAME, 0);
        bob.position.y = 3;
        world.update(FRAME, 0);
        assertEquals(0, world.state);
        bob.position.y = 2;
        world.update(FRAME, 0);
        assertEquals(2, world.state);
    }
}
