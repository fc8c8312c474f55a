/*
 * Drives ScreenshotManager against a Robolectric activity. A Result callback records whichever of
 * bitmap or error arrives, and a polling helper pumps the main looper until one does. A capture on
 * a running activity must give a non-empty bitmap and leave no pending callbacks. The same request
 * after the activity is destroyed must report an error of the expected exception type and no
 * bitmap.
 */
package app.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import app.listener.BitmapCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Capturing the screen for a bug report, and the error a finished screen gives. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotManagerTest {

    /**
     * Only one of the two fields is expected to be set, and await stops as soon as either is
     * non-null.
     */
    static final class Result implements BitmapCallback {
        Bitmap bitmap;
        Throwable error;

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
        }

        @Override
        public void onSuccess(Bitmap b) {
            bitmap = b;
        }
    }

    private static void await(Result result) throws InterruptedException {
        // Polls at most 1000 times with a 20 ms sleep, so a callback that never comes gives up
        // after roughly 20 seconds, and the asserts then fail on the null fields.
        for (int i = 0; i < 1000 && result.bitmap == null && result.error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void capturesTheScreenAndThenReportsAFinishedScreen() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        FrameLayout content = new FrameLayout(activity);
        content.setBackgroundColor(Color.BLUE);
        activity.setContentView(content);
        shadowOf(Looper.getMainLooper()).idle();

        ScreenshotManager manager = ScreenshotManager.getInstance(activity);
        Result shot = new Result();
        manager.takeScreenshot(shot);
        await(shot);
        assertNull(shot.error);
        assertNotNull(shot.bitmap);
        assertTrue(shot.bitmap.getWidth() > 0);
        assertTrue(manager.pendingCallbacks.isEmpty());

        controller.pause().stop().destroy();
        Result late = new Result();
        ScreenshotManager.getInstance(activity).takeScreenshot(late);
        await(late);
        assertNull(late.bitmap);
        assertEquals(com.instabug.library.m.c.ActivityNotRunningException.class, late.error.getClass());
    }
}
