package com.welvolin.zalrivel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.looper.MainLooper.idle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.lanlazo.obrerio.workflow.ObreRioWorkflowActivity;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.usermanager.AccessToken;
import com.welvolin.zalrivel.capture.CaptureImgFragment;
import com.welvolin.zalrivel.dl.ResubmitDriverLicenseFragment;
import com.welvolin.zalrivel.model.ProofOfResiInsRemote;
import com.welvolin.zalrivel.drivinghis.ResubmitDrivingHisFragment;
import com.welvolin.zalrivel.profimage.ResubmitProfileImageFragment;
import com.welvolin.zalrivel.proofofresi.ResubmitProofOfResiFragment;
import com.welvolin.zalrivel.thankyou.ThankYouFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import results.CaptureResult;
import standin.server.Model;
import standin.server.StandInServers;
import standin.camera.ShadowImageCapture;

/**
 * Document resubmission: the profile tab's "profile image" document (AppNavigator.openResultScreen 23)
 * opens InstructionsActivity on the profile-image step; the selfie the capture workflow hands back is
 * previewed and, on continue, sent with UploadMissingDocs to the stand-in GraphQL server, and the
 * thank-you screen follows. The driving-history step opens the capture screen, whose picture (from
 * the stand-in camera) is uploaded the same way on submit; the driver's-licence step navigates to
 * that capture screen as a destination of its own graph. The proof-of-residency step shows its
 * instructions and opens the same capture screen for its photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstructionsActivityTest {

    @After
    public void dropServerData() {
        // The remote-config client is one instance for the JVM: it takes the served values back.
        StandInServers.model().remoteConfig.clear();
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        StandInServers.stop();
    }

    /** Opens the resubmission screen of [type] the way the profile tab does, through the app navigator. */
    private static InstructionsActivity open(DriverSession session, int type) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        session.getApp().getNavigator().openResultScreen(from, type);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(InstructionsActivity.class.getName(), started.getComponent().getClassName());
        InstructionsActivity activity = Robolectric.buildActivity(InstructionsActivity.class, started).setup().get();
        idle();
        return activity;
    }

    /** A small photo as the capture workflow returns it (JPEG bytes). */
    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static Fragment current(InstructionsActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.instructionsHost);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the facial-capture session the step started and returns its result. */
    private static Intent captureSession(Intent started) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ObreRioWorkflowActivity capture = Robolectric.buildActivity(ObreRioWorkflowActivity.class, started).setup().get();
        idle();
        capture.findViewById(R.id.button).performClick(); // the auto-mode help
        for (int i = 0; i < 120; i++) { // auto capture finds no face: 10 s timeout, then failover
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        capture.findViewById(R.id.button).performClick(); // the failover: manual capture
        idle();
        capture.findViewById(R.id.obrerioButtonCapture).performClick();
        idle(() -> capture.findViewById(R.id.obrerioButtonConfirmImage) != null && capture.findViewById(R.id.obrerioButtonConfirmImage).isShown());
        capture.findViewById(R.id.obrerioButtonConfirmImage).performClick();
        idle(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        return shadowOf(capture).getResultIntent();
    }

    @Test
    public void capturedSelfieIsUploadedAsTheProfilePhotoAndThanksFollow() {
        DriverSession session = new DriverSession("driver@example.com", "driver-pass-1");
        InstructionsActivity activity = open(session, InstructionsActivity.TYPE_PROFILE_IMAGE);
        ResubmitProfileImageFragment step = (ResubmitProfileImageFragment) current(activity);

        // The step starts the capture workflow; its session (stand-in camera, manual capture after
        // the auto timeout) hands the picture back to the step (request code 3).
        step.binding.footerButton.performClick();
        Intent result = captureSession(shadowOf(activity).getNextStartedActivityForResult().intent);
        byte[] jpeg = ((CaptureResult.CaptureSuccess) result.getSerializableExtra("FACIAL_CAPTURE_RESULT")).getImageBytes();
        step.onActivityResult(3, Activity.RESULT_OK, result);
        idle(() -> step.getViewModel().imageUri.getValue() != null);
        assertNotNull(step.getViewModel().imageUri.getValue());

        step.getBinding().continueButton.performClick();
        idle(() -> activity.getSupportFragmentManager().findFragmentByTag("THANK_YOU_SCREEN") instanceof ThankYouFragment);

        Model.User driver = StandInServers.model().userByEmail("driver@example.com");
        assertFalse(driver.backgroundCheck.missingProfilePicture);
        assertEquals("PROFILE_PHOTO", driver.profilePhoto.type);
        assertArrayEquals(jpeg, driver.profilePhoto.data);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("THANK_YOU_SCREEN") instanceof ThankYouFragment);
    }

    @Test
    public void uploadWithAnExpiredSessionIsRefusedAndTheStepStays() {
        DriverSession session = new DriverSession("driver@example.com", "driver-pass-1");
        InstructionsActivity activity = open(session, InstructionsActivity.TYPE_PROFILE_IMAGE);
        ResubmitProfileImageFragment step = (ResubmitProfileImageFragment) current(activity);
        // A token the server no longer knows: the upload is answered with HTTP 401.
        session.getApp().getSessionStore().setAccessToken(new AccessToken("expired", "Bearer", 3600L, null, null, "expired"));

        Intent result = new Intent().putExtra("FACIAL_CAPTURE_RESULT",
                new CaptureResult.CaptureSuccess(jpeg(), "event-2", Collections.<String>emptyList()));
        step.onActivityResult(3, Activity.RESULT_OK, result);
        idle();
        step.getBinding().continueButton.performClick();
        idle();

        assertTrue(StandInServers.model().userByEmail("driver@example.com").backgroundCheck.missingProfilePicture);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("THANK_YOU_SCREEN"));
        assertTrue(current(activity) instanceof ResubmitProfileImageFragment);
    }

    /** Takes a picture on the capture screen (the stand-in camera), previews and submits it: the server stores it as [type], the thanks follow. */
    private static void captureAndSubmit(InstructionsActivity activity, CaptureImgFragment capture, String type) throws Exception {
        capture.binding.captureButton.performClick();
        idle();
        File photo = capture.getViewModel().capturedFile;
        assertEquals(View.VISIBLE, capture.binding.previewLayout.getVisibility());
        capture.binding.submitButton.performClick();
        idle(() -> activity.getSupportFragmentManager().findFragmentByTag("THANK_YOU_SCREEN") instanceof ThankYouFragment);

        Model.StoredFile stored = null;
        for (Model.StoredFile f : StandInServers.model().files.values()) {
            if (type.equals(f.type)) stored = f;
        }
        assertArrayEquals(Files.readAllBytes(photo.toPath()), stored.data);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("THANK_YOU_SCREEN") instanceof ThankYouFragment);
    }

    @Test
    @Config(shadows = ShadowImageCapture.class, instrumentedPackages = "androidx.camera.core.ImageCapture")
    public void drivingHistoryAndLicencePhotosAreCapturedOnTheCameraStepAndStored() throws Exception {
        DriverSession session = new DriverSession("driver@example.com", "driver-pass-1");
        InstructionsActivity history = open(session, InstructionsActivity.TYPE_DRIVING_HISTORY);
        // The driving-history step shows the capture screen over itself.
        ((ResubmitDrivingHisFragment) current(history)).binding.footerButton.performClick();
        idle(() -> history.getSupportFragmentManager().findFragmentByTag("CAPTURE_IMAGE_SCREEN") != null);
        CaptureImgFragment capture = (CaptureImgFragment) history.getSupportFragmentManager().findFragmentByTag("CAPTURE_IMAGE_SCREEN");
        assertEquals("from_driving_history", capture.getViewModel().caption);
        captureAndSubmit(history, capture, "DRIVING_HISTORY");
        assertFalse(StandInServers.model().userByEmail("driver@example.com").backgroundCheck.missingMvr);

        // The licence step's footer navigates (action_dl_to_camera) to the capture screen of its graph.
        InstructionsActivity licence = open(session, InstructionsActivity.TYPE_DRIVER_LICENSE);
        ((ResubmitDriverLicenseFragment) current(licence)).binding.footerButton.performClick();
        idle(() -> current(licence) instanceof CaptureImgFragment);
        capture = (CaptureImgFragment) current(licence);
        assertEquals("from_driver_license", capture.getViewModel().caption);
        captureAndSubmit(licence, capture, "LICENSE_PHOTO");
        assertFalse(StandInServers.model().userByEmail("driver@example.com").backgroundCheck.missingDriverLicense);
    }

    @Test
    @Config(shadows = ShadowImageCapture.class, instrumentedPackages = "androidx.camera.core.ImageCapture")
    public void aPhotoTheCameraCannotSaveIsReported() {
        DriverSession session = new DriverSession("driver@example.com", "driver-pass-1");
        InstructionsActivity history = open(session, InstructionsActivity.TYPE_DRIVING_HISTORY);
        ((ResubmitDrivingHisFragment) current(history)).binding.footerButton.performClick();
        idle(() -> history.getSupportFragmentManager().findFragmentByTag("CAPTURE_IMAGE_SCREEN") != null);
        CaptureImgFragment capture = (CaptureImgFragment) history.getSupportFragmentManager().findFragmentByTag("CAPTURE_IMAGE_SCREEN");
        // A folder that isn't there: the camera can't write the picture's file.
        capture.outputDirectory = new File(history.getFilesDir(), "missing");
        capture.binding.captureButton.performClick();
        idle();
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        assertEquals(history.getString(R.string.some_thing_went_wrong), ((TextView) toast.getView()).getText().toString());
    }

    @Test
    @Config(shadows = ShadowImageCapture.class, instrumentedPackages = "androidx.camera.core.ImageCapture")
    public void proofOfResidencyShowsItsInstructionsAndItsPhotoIsStored() throws Exception {
        DriverSession session = new DriverSession("driver@example.com", "driver-pass-1");
        // The step's texts come from remote config (residency_instructions_document): the served list of documents.
        ProofOfResiInsRemote served = new ProofOfResiInsRemote();
        served.getDetailTextList().set(5, "- Utility bill\n- Bank statement");
        StandInServers.model().remoteConfig.put("residency_instructions_document", new Gson().toJson(served));
        assertTrue(FirebaseRemoteConfig.getInstance().fetchAndActivate().isSuccessful());
        InstructionsActivity activity = open(session, InstructionsActivity.TYPE_PROOF_OF_RESIDENCY);
        ResubmitProofOfResiFragment step = (ResubmitProofOfResiFragment) current(activity);
        idle(() -> step.binding.detailTitle.getText().length() > 0);
        assertTrue(step.binding.detailTitle.getText().toString(), step.binding.detailTitle.getText().toString().contains("Bank statement"));
        // Its continue opens the capture screen over the step, captioned for the proof of residency.
        step.binding.footerButton.performClick();
        idle(() -> activity.getSupportFragmentManager().findFragmentByTag("CAPTURE_IMAGE_SCREEN") != null);
        CaptureImgFragment capture = (CaptureImgFragment) activity.getSupportFragmentManager().findFragmentByTag("CAPTURE_IMAGE_SCREEN");
        assertEquals("from_proof_of_resi", capture.getViewModel().caption);
        captureAndSubmit(activity, capture, "PROOF_OF_RESIDENCY");
        assertFalse(StandInServers.model().userByEmail("driver@example.com").backgroundCheck.missingAddress);
    }
}
