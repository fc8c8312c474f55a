/*
 * Test support: the screen tests' shared ways of idling the main looper while the stand-in servers'
 * answers come back on other threads: fixed rounds, and rounds until a condition holds.
 */
package standin.looper;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

public final class MainLooper {
    private MainLooper() {
    }

    /** 50 rounds of the main looper 20 ms apart (about a second), then once more. */
    public static void idle() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        ShadowLooper.idleMainLooper();
    }

    /** idle() until the condition holds, at most 20 times. */
    public static void idle(BooleanSupplier done) { for (int i = 0; i < 20; i++) { idle(); if (done.getAsBoolean()) return; } }

    /** Rounds of 25 ms, then the main looper. */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /** As settle(rounds), then on until the condition holds (at most 20 s more). */
    public static void settle(int rounds, BooleanSupplier done) throws InterruptedException {
        settle(rounds);
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) settle(1);
    }
}
