/*
 * Runs the recogniser fragments inside a bare HostActivity under Robolectric. ShadowSmmaJNI
 * replaces the native calls, and instrumentedPackages lets Robolectric shadow classes in
 * com.veldenia.smma. show registers a local broadcast receiver for the config's action, puts the
 * config into the fragment's arguments, and adds the fragment at once. The flows advance on the
 * main looper, so idleUntil steps it forward until a condition holds. The host's finished flag,
 * the fragment's resultCode and the collected broadcasts then show how each flow ended.
 */
package com.veldenia.smma.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.enrollment.FlowResult;

import com.veldenia.fragment.FinishableFragment;

import config.AuthenticatorConfig;
import config.EnrollerConfig;
import config.RecognizerConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.smma.ShadowSmmaJNI;
import state.FlowState;

/**
 * The selfie recogniser's screens on the native-library stand-in: the enrollment screen runs its
 * flow over the camera view's frames (the stand-in selfie) to a completed enrollment it
 * broadcasts and finishes with; without camera frames the enrollment screen stays with its error
 * dialog, whose retry starts a new session; the authentication screen with no one enrolled ends
 * with NoEnrollments and a cancelled result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSmmaJNI.class, instrumentedPackages = "com.veldenia.smma")
public class RecognizerFragmentTest {

    /** A host screen for a recogniser fragment (the fragments need a FinishListener host). */
    public static class HostActivity extends AppCompatActivity implements FinishableFragment.FinishListener {
        /**
         * Set by onFinish, the FinishListener callback, when a hosted fragment reports that it is
         * done.
         */
        boolean finished;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because AppCompat views and dialogs need an
            // AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    /**
     * Holds every intent the receiver gets for the config's action. JUnit makes a new test
     * instance per test, so the list starts empty in each test.
     */
    private final List<Intent> results = new ArrayList<>();

    private HostActivity show(RecognizerFragment<?, ?> fragment, RecognizerConfig<?> config) {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The receiver is registered before the fragment is added, so a broadcast sent as the flow
        // starts is still caught.
        LocalBroadcastManager.getInstance(host).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter(config.action));
        // This requires the fragment to already have an arguments Bundle; a null one would throw
        // here.
        fragment.getArguments().putParcelable(RecognizerConfig.EXTRA_CONFIG, config);
        // commitNow adds the fragment synchronously, so its views such as cameraView exist when
        // show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) {
        // Takes at most 100 steps of 100 ms, about ten seconds of looper time. It returns quietly
        // when time runs out, and the asserts that follow catch a timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void enrollmentRunsTheFaceFramesThroughTheRecognizerToACompletedResult() {
        EnrollFragment fragment = new EnrollFragment();
        HostActivity host = show(fragment, new EnrollerConfig(2, "test.enroll", null, null, null, "driver"));

        // Enrollment is over once its result has been broadcast.
        idleUntil(() -> !results.isEmpty());

        assertTrue("the enrollment screen finished", host.finished);
        assertEquals(Activity.RESULT_OK, fragment.resultCode);
        assertEquals(1, results.size());
        // The broadcast carries the flow state, with the outcome and the user named in the config.
        FlowState<?, ?> state = results.get(0).getParcelableExtra(FlowState.EXTRA_STATE);
        assertNotNull(state);
        assertEquals(FlowResult.Completed, state.result);
        assertEquals("driver", state.user);
    }

    @Test
    public void authenticationWithNoOneEnrolledEndsWithNoEnrollments() {
        AuthFragment fragment = new AuthFragment();
        // With nobody enrolled, authentication ends with a cancelled result and one broadcast on
        // the config's action.
        HostActivity host = show(fragment, new AuthenticatorConfig(2, "test.auth", null, null));

        idleUntil(() -> !results.isEmpty());

        assertTrue(host.finished);
        assertEquals(Activity.RESULT_CANCELED, fragment.resultCode);
        assertEquals(1, results.size());
        assertEquals("test.auth", results.get(0).getAction());
    }

    /**
     * Returns null while there is no dialog or no message view yet, so it is safe to check before
     * the error dialog exists.
     */
    private static String messageOf(AlertDialog dialog) {
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void enrollmentWithoutCameraFramesShowsTheErrorDialogAndRetries() {
        EnrollFragment fragment = new EnrollFragment();
        HostActivity host = show(fragment, new EnrollerConfig(2, "test.enroll", null, null, null, "driver"));
        // The source is changed after show has added the fragment. With this source the camera
        // view gives the flow no frames.
        fragment.cameraView.source = "no_such_picture";

        String unavailable = host.getString(com.veldenia.vvutils.R.string.recognizer_media_unavailable);
        // Waits until the error dialog shows the media-unavailable text.
        idleUntil(() -> unavailable.equals(messageOf(fragment.errorDialog)));

        assertFalse(host.finished);
        assertTrue(results.isEmpty());
        AlertDialog dialog = fragment.errorDialog;
        assertTrue(dialog.isShowing());
        assertEquals(unavailable, messageOf(dialog));

        // Switching the source before the retry lets the new session receive frames.
        fragment.cameraView.source = "recognizer_standin_face";
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> host.finished);

        assertTrue(host.finished);
        assertEquals(Activity.RESULT_OK, fragment.resultCode);
        // The result from the retried session carries a retry extra set to true.
        assertTrue(results.get(0).getBooleanExtra("retry", false));
    }
}
