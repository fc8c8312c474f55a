/*
 * Drives ObreRioWorkflowActivity under Robolectric through three ends of a facial capture session:
 * auto capture failing over to manual with review, manual capture with the tutorial and review
 * screens off, and a denied camera. Each test builds the activity from job settings with start,
 * advances time with run, and finds the current screen by fragment class with shown. The outcome
 * is read from the finishing activity's result intent under FACIAL_CAPTURE_RESULT, cast to the
 * CaptureResult subtype the test expects.
 */
package com.lanlazo.obrerio.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lanlazo.obrerio.workflow.screen.AutoModeFailoverFragment;
import com.lanlazo.obrerio.workflow.screen.AutoModeHelpFragment;
import com.lanlazo.obrerio.workflow.screen.ObreRioManualReviewFragment;
import com.lanletor.hyrecarandroid.R;

import java.time.Duration;

import obrerio.ObreRioSettings;
import org.json.JSONObject;
import results.CaptureResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The facial-capture session as the app starts it (AppRouterImpl.startObreRio's job settings),
 * its frames coming from the stand-in camera: the auto capture finds no face in them and times
 * out, the failover screen switches to manual capture, and the taken picture is reviewed (retake
 * and back on the review go back to capture) and returned.
 */
@RunWith(RobolectricTestRunner.class)
public class ObreRioWorkflowActivityTest {
    /**
     * Set by start, and read by shown and assertReviewLeftForCapture, so start must run before
     * either helper.
     */
    private ObreRioWorkflowActivity activity;

    /**
     * Runs before each test so the camera is granted by default; the denial test overrides this
     * with denyPermissions before it starts the activity.
     */
    @Before
    public void grantCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Runs the main looper for the given time, giving the analysis threads time too. */
    private static void run(long millis) {
        // Advances in 100 ms slices, so run(250) idles 300 ms of looper time in three slices. Each
        // slice sleeps only 10 ms of real time, so background threads get about a tenth of the
        // simulated time to post their work.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Returns the first attached fragment of the type. Instead of returning null, it fails with
     * the list of fragments present, so a wrong screen shows what was on screen.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown: " + activity.getSupportFragmentManager().getFragments());
    }

    /**
     * Checks that the session went back to capture: the activity is still alive, the capture
     * fragment is attached, and no review fragment remains in the manager.
     */
    private void assertReviewLeftForCapture() {
        assertFalse(activity.isFinishing());
        shown(ObreRioFragment.class);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof ObreRioManualReviewFragment);
        }
    }

    /**
     * setup drives the activity through create, start and resume; the 200 ms of run that follows
     * lets the first screen attach before the test looks it up.
     */
    private void start(String jobSettings) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObreRioWorkflowActivity.class)
                .putExtra("misnap.lanlazo.com.JobSettings", jobSettings);
        activity = Robolectric.buildActivity(ObreRioWorkflowActivity.class, intent).setup().get();
        run(200);
    }

    @Test
    public void autoCaptureWithNoFaceFailsOverToManualAndReturnsThePicture() {
        start(ObreRioSettings.jobSettings());

        // The help screen's button starts the auto capture; 500 ms then lets the capture fragment
        // replace it.
        shown(AutoModeHelpFragment.class).requireView().findViewById(R.id.button).performClick();
        run(500);
        shown(ObreRioFragment.class);
        // The stand-in frames hold no face: the 10 s auto timeout ends on the failover screen.
        run(11_000);
        shown(AutoModeFailoverFragment.class).requireView().findViewById(R.id.button).performClick();
        run(500);

        shown(ObreRioFragment.class);
        // The capture button takes a picture; the 2 s that follow let the capture finish and the
        // review screen appear.
        activity.findViewById(R.id.obrerioButtonCapture).performClick();
        run(2_000);
        // Retake leaves the review for a new capture.
        shown(ObreRioManualReviewFragment.class).requireView().findViewById(R.id.obrerioButtonRetake).performClick();
        run(500);
        assertReviewLeftForCapture();
        activity.findViewById(R.id.obrerioButtonCapture).performClick();
        run(2_000);
        // Back on the review does the same (its default behaviour retries the session).
        shown(ObreRioManualReviewFragment.class);
        activity.onBackPressed();
        run(500);
        assertReviewLeftForCapture();
        activity.findViewById(R.id.obrerioButtonCapture).performClick();
        run(2_000);
        shown(ObreRioManualReviewFragment.class).requireView().findViewById(R.id.obrerioButtonConfirmImage).performClick();
        run(200);

        // Confirming the picture finishes the session with RESULT_OK and a CaptureSuccess in the
        // result intent.
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        CaptureResult.CaptureSuccess success = (CaptureResult.CaptureSuccess)
                shadow.getResultIntent().getSerializableExtra("FACIAL_CAPTURE_RESULT");
        assertEquals("SuccessStillCamera", success.getEventId());
        // Decoding the returned bytes shows they hold a readable image, not just a non-empty
        // array.
        Bitmap picture = BitmapFactory.decodeByteArray(success.getImageBytes(), 0, success.getImageBytes().length);
        assertNotNull(picture);
    }

    @Test
    public void withTheReviewScreenOffTheManualPictureGoesStraightBack() throws Exception {
        // Overrides three keys of the app's job settings; with the tutorial and review screens
        // off, a single capture click makes up the whole session.
        start(new JSONObject(ObreRioSettings.jobSettings()).put("MiSnapCaptureMode", 1)
                .put("ObreRioWorkflowShowTutorialScreen", false)
                .put("ObreRioWorkflowShowManualReviewScreen", false).toString());

        activity.findViewById(R.id.obrerioButtonCapture).performClick();
        run(2_000);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CaptureResult.CaptureSuccess success = (CaptureResult.CaptureSuccess)
                shadowOf(activity).getResultIntent().getSerializableExtra("FACIAL_CAPTURE_RESULT");
        // Only a non-empty image is required here, since no review screen changes the picture.
        assertTrue(success.getImageBytes().length > 0);
    }

    @Test
    public void aDeniedCameraEndsTheSessionCancelledWithItsCode() {
        // The denial is set before start so the activity finds no camera permission. The
        // permission result is then delivered by hand, since Robolectric shows no dialog to
        // answer.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        start(ObreRioSettings.jobSettings());

        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        CaptureResult.CaptureError error = (CaptureResult.CaptureError)
                shadowOf(activity).getResultIntent().getSerializableExtra("FACIAL_CAPTURE_RESULT");
        // A denial ends the session with RESULT_CANCELED, and the result intent carries a
        // CaptureError whose code names the denied permission.
        assertEquals("RESULT_ERROR_PERMISSIONS_DENIED", error.getResultCode());
    }
}
