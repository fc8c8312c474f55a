/*
 * Launches the app as a device would, under Robolectric with native graphics at 360x640 dp xhdpi.
 * It builds LaunchActivity, then rebuilds whichever activity that one started from the same
 * intent. After settle lets background and posted work run, it lays out and draws the final screen
 * into an ARGB bitmap and saves it.
 */
package com.lanletor.hyrecarandroid;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lanletor.hyrecarandroid.screens.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.StandInServers;

/**
 * Starts the program: the stand-in servers, then LaunchActivity through the manifest and DriverApp,
 * follows the screen it opens, and writes that screen to target/start-screen.png.
 * Run: mvn test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void start() throws Exception {
        // The servers start first so the app's start-up calls find them.
        StandInServers.start();
        Activity shown = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle(2000);
        Intent next = shadowOf(shown).getNextStartedActivity();
        // If LaunchActivity started nothing, the launch screen itself is drawn.
        if (next != null && next.getComponent() != null) {
            // A raw Class is used because the name comes from the intent at run time, which is why
            // the warnings are suppressed.
            Class screen = Class.forName(next.getComponent().getClassName());
            shown = (Activity) Robolectric.buildActivity(screen, next).setup().get();
            settle(3000);
        }
        View root = shown.getWindow().getDecorView();
        assertNotNull(root);
        // Uses a floor of 720x1280 px, the xhdpi size of 360x640 dp at 2x, for when layout left
        // the view at zero size; a larger view keeps its own size.
        int w = Math.max(root.getWidth(), 720), h = Math.max(root.getHeight(), 1280);
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Start screen: " + shown.getClass().getName() + " -> " + out.getAbsolutePath());
    }

    /** Lets background work (network on Rx io threads) finish and runs what it posts to the main thread. */
    private static void settle(long millis) throws InterruptedException {
        // A wall-clock loop that runs the main looper, then sleeps 50 ms so io threads progress;
        // the final idle runs anything they posted during the last sleep.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
