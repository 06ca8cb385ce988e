/*
 * Builds a random level of platforms, springs, crystals and saws, then advances it one frame per
 * update call. In each frame the blob moves under gravity and tilt, the timers advance, and
 * collisions bounce or stop the blob and are reported to the listener. The score and state are
 * then worked out again. heightSoFar, the highest y the blob has reached, feeds both the score and
 * the game-over line, which trails it by half a view.
 */
package com.quasanor.winterblob.objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.badlogic.gdx.math.Vector2;

/**
 * One level of the game and its rules, in world units: the level is 10 wide, the view 15 tall.
 * state becomes 2 once the blob has fallen out of the bottom of the view.
 */
public class World {

    /**
     * update calls these as the events happen inside a frame, before it returns.
     */
    public interface WorldListener {
        public void jump();

        public void highJump();

        public void hit();

        public void coin();
    }

    public static final float WORLD_WIDTH = 10;
    public static final float WORLD_HEIGHT = 15 * 20;
    public static final float VIEW_HEIGHT = 15;
    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_STATE_GAME_OVER = 2;
    public static final Vector2 GRAVITY = new Vector2(0, -12);
    /**
     * With gravity 12 this lifts the blob 11² / 24 ≈ 5.04 units, the height generateLevel spaces
     * platforms by.
     */
    public static final float JUMP_VELOCITY = 11;
    public static final float SPRING_VELOCITY = JUMP_VELOCITY * 1.5f;
    /**
     * Horizontal speed is -accelX / 10 × 20, so an accelX of 5 gives -10 units a second.
     */
    public static final float MOVE_VELOCITY = 20;
    public static final int COIN_SCORE = 10;

    public final Bob bob;
    public final List<Platform> platforms = new ArrayList<Platform>();
    public final List<Spring> springs = new ArrayList<Spring>();
    public final List<Coin> coins = new ArrayList<Coin>();
    public final List<Squirrel> squirrels = new ArrayList<Squirrel>();
    public Castle castle;
    final WorldListener listener;
    final Random rand = new Random();

    float heightSoFar;
    int coinScore;
    public int score;
    public int state;

    public World(WorldListener listener) {
        this.bob = new Bob(WORLD_WIDTH / 2, 1.5f);
        this.listener = listener;
        // This runs after bob is set because the first platform is placed under bob.position.x.
        generateLevel();

        // Starting at 1.5 puts the first game-over line at 1.5 - 7.5 = -6.
        this.heightSoFar = bob.position.y;
        this.score = 0;
        this.state = WORLD_STATE_RUNNING;
    }

    /**
     * Platforms from the bottom up, each within an ordinary bounce of the one below; the first
     * lies under the blob.
     */
    private void generateLevel() {
        float y = 0.5f;
        float maxJumpHeight = JUMP_VELOCITY * JUMP_VELOCITY / (2 * -GRAVITY.y);
        while (y < WORLD_HEIGHT - WORLD_WIDTH / 2) {
            boolean first = platforms.isEmpty();
            // About one platform in five breaks, never the first.
            boolean breakable = !first && rand.nextFloat() > 0.8f;
            // x lies in 1..9, so a platform 2 wide stays inside 0..10.
            float x = first ? bob.position.x : 1 + rand.nextFloat() * (WORLD_WIDTH - 2);
            platforms.add(new Platform(x, y, breakable));

            // 0.75 is the platform's half height plus the spring's, so the spring rests on top of
            // the platform.
            if (!first && !breakable && rand.nextFloat() > 0.9f)
                springs.add(new Spring(x, y + 0.75f));

            // Saws appear only above y 100, the lowest third of the world.
            if (y > WORLD_HEIGHT / 3 && rand.nextFloat() > 0.8f)
                squirrels.add(new Squirrel(x + rand.nextFloat(), y + 2 + rand.nextFloat() * 2));

            if (!first && rand.nextFloat() > 0.6f)
                coins.add(new Coin(x + rand.nextFloat(), y + 1 + rand.nextFloat() * 3));

            // The gap shrinks from 5.04 - 0.5 = 4.54 down to about 2.86, always below the 5.04 a
            // bounce reaches.
            y += maxJumpHeight - 0.5f - rand.nextFloat() * (maxJumpHeight / 3);
        }
        castle = new Castle(WORLD_WIDTH / 2, y);
    }

    /**
     * accelX is the phone's accelerometer X: a positive one (tilted left) moves the blob left.
     */
    public void update(float deltaTime, float accelX) {
        updateBob(deltaTime, accelX);
        updatePlatforms(deltaTime);
        updateSquirrels(deltaTime);
        updateCoins(deltaTime);
        // Once the blob is hit, no collisions are checked, so it falls through everything below.
        if (bob.state != Bob.BOB_STATE_HIT) checkCollisions();
        // A heightSoFar of 12.34 gives 123 plus the crystal bonus.
        score = (int) (heightSoFar * 10) + coinScore;
        checkGameOver();
    }

    private void updateBob(float deltaTime, float accelX) {
        // After a hit, the velocity zeroed by the saw keeps x still, so tilt no longer steers.
        if (bob.state != Bob.BOB_STATE_HIT) bob.velocity.x = -accelX / 10 * MOVE_VELOCITY;
        bob.velocity.mulAdd(GRAVITY, deltaTime);
        // Velocity is updated first and then moves the position; at 1/60 s a frame, gravity takes
        // 0.2 off velocity.y.
        bob.position.mulAdd(bob.velocity, deltaTime);
        bob.stateTime += deltaTime;

        // At the top of a bounce the blob turns to falling, which restarts stateTime.
        if (bob.state == Bob.BOB_STATE_JUMP && bob.velocity.y <= 0) bob.setState(Bob.BOB_STATE_FALL);

        // Leaving at one side brings it back at the other.
        if (bob.position.x < 0) bob.position.x += WORLD_WIDTH;
        if (bob.position.x > WORLD_WIDTH) bob.position.x -= WORLD_WIDTH;

        heightSoFar = Math.max(bob.position.y, heightSoFar);
    }

    private void updatePlatforms(float deltaTime) {
        // The loop walks backwards so remove(i) does not skip the next platform.
        for (int i = platforms.size() - 1; i >= 0; i--) {
            Platform platform = platforms.get(i);
            platform.stateTime += deltaTime;
            // A bounced breakable platform is removed 0.8 s after its bounce.
            if (platform.state == Platform.PLATFORM_STATE_PULVERIZING
                    && platform.stateTime >= Platform.PLATFORM_PULVERIZE_TIME)
                platforms.remove(i);
        }
    }

    private void updateSquirrels(float deltaTime) {
        for (Squirrel squirrel : squirrels) {
            squirrel.position.mulAdd(squirrel.velocity, deltaTime);
            squirrel.stateTime += deltaTime;
            // Turns back at the world's edges.
            if (squirrel.position.x < 0.5f) squirrel.velocity.x = Squirrel.SQUIRREL_VELOCITY;
            if (squirrel.position.x > WORLD_WIDTH - 0.5f) squirrel.velocity.x = -Squirrel.SQUIRREL_VELOCITY;
        }
    }

    private void updateCoins(float deltaTime) {
        for (Coin coin : coins)
            coin.stateTime += deltaTime;
    }

    private void checkCollisions() {
        checkSquirrelCollisions();
        checkCoinCollisions();
        // A blob that is still rising passes up through platforms; a saw hit earlier in this call
        // also stops the bounce.
        if (bob.velocity.y > 0 || bob.state == Bob.BOB_STATE_HIT) return;
        // A spring wins over a platform in the same frame.
        if (!checkSpringCollisions()) checkPlatformCollisions();
    }

    private void checkSquirrelCollisions() {
        for (Squirrel squirrel : squirrels) {
            if (squirrel.overlaps(bob)) {
                bob.setState(Bob.BOB_STATE_HIT);
                bob.velocity.set(0, 0);
                listener.hit();
                return;
            }
        }
    }

    private void checkCoinCollisions() {
        // The loop walks backwards for the removals; every crystal touched in one frame scores.
        for (int i = coins.size() - 1; i >= 0; i--) {
            if (coins.get(i).overlaps(bob)) {
                coins.remove(i);
                coinScore += COIN_SCORE;
                listener.coin();
            }
        }
    }

    /**
     * Only a blob falling onto the top half of a spring or platform bounces.
     */
    private boolean checkSpringCollisions() {
        for (Spring spring : springs) {
            if (bob.position.y > spring.position.y && spring.overlaps(bob)) {
                bounce(SPRING_VELOCITY);
                listener.highJump();
                return true;
            }
        }
        return false;
    }

    private void checkPlatformCollisions() {
        for (Platform platform : platforms) {
            if (bob.position.y > platform.position.y && platform.overlaps(bob)) {
                bounce(JUMP_VELOCITY);
                listener.jump();
                // Only the first bounce starts the crumbling; later bounces on it leave its timer
                // running.
                if (platform.breakable && platform.state == Platform.PLATFORM_STATE_NORMAL) {
                    platform.state = Platform.PLATFORM_STATE_PULVERIZING;
                    platform.stateTime = 0;
                }
                // There is one bounce per frame, on the first overlapping platform in list order.
                return;
            }
        }
    }

    private void bounce(float velocity) {
        bob.velocity.y = velocity;
        bob.setState(Bob.BOB_STATE_JUMP);
    }

    private void checkGameOver() {
        // With heightSoFar at 10, the run ends once the blob is below 2.5.
        if (bob.position.y < heightSoFar - VIEW_HEIGHT / 2) state = WORLD_STATE_GAME_OVER;
    }
}
