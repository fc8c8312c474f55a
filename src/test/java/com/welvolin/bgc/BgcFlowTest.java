package com.welvolin.bgc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.looper.MainLooper.idle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanlazo.obrerio.workflow.ObreRioWorkflowActivity;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.bgc.backlicense.views.BackLicenseFragment;
import com.welvolin.bgc.camera.views.CameraPermissionFragment;
import com.welvolin.bgc.eligibility.views.EligibilityFragment;
import com.welvolin.bgc.frontlicense.views.DebugMitekActivity;
import com.welvolin.bgc.frontlicense.views.FrontLicenseFragment;
import com.welvolin.bgc.intro.views.IntroBgcFragment;
import com.welvolin.bgc.licenseinstructions.views.LicenseInstructionsFragment;
import com.welvolin.bgc.selfie.views.SelfieFragment;
import com.welvolin.graphql.api.DriverSession;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import eligibility.EligibilityErrorCode;
import results.CaptureResult;
import standin.server.Model;
import standin.server.StandInServers;

/**
 * The background check from its entry (AppNavigator.openBgcCheck): intro, the eligibility check, the
 * camera permission, the license instructions, front and back license photos from the capture screen
 * (camera frames from the image-source stand-in), the selfie and the license submission against the
 * stand-in GraphQL server, after which the Checkr steps open with the promo code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgcFlowTest {

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    /**
     * The current step is the fragment in the host container; navigation is followed by polling
     * it.
     */
    static Fragment current(BgcActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
    }

    static BgcActivity open(DriverSession session, String promoCode) {
        // The permission is granted before the activity starts, so the flow finds the camera
        // permission already held.
        shadowOf(session.getApp()).grantPermissions(Manifest.permission.CAMERA);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        session.getApp().getNavigator().openBgcCheck(from, promoCode);
        Intent started = shadowOf(from).getNextStartedActivity();
        // Confirms that the navigator's entry point opens this activity before the activity is
        // built from the same intent.
        assertEquals(BgcActivity.class.getName(), started.getComponent().getClassName());
        BgcActivity activity = Robolectric.buildActivity(BgcActivity.class, started).setup().get();
        idle();
        return activity;
    }

    /** Runs the capture screen the step opened and gives back its result. */
    static Intent capture(BgcActivity activity, String documentType) {
        // The step starts the capture screen for a result; taking that pending request gives the
        // intent to run the screen with.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DebugMitekActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The job settings extra names the document type, so this checks that the step asked for
        // the right capture: the license front or the barcode.
        assertTrue(opened.intent.getStringExtra("misnap.lanlazo.com.JobSettings").contains(documentType));
        ActivityController<DebugMitekActivity> controller = Robolectric.buildActivity(DebugMitekActivity.class, opened.intent).setup();
        DebugMitekActivity mitek = controller.get();
        idle();
        // Clicking capture makes the screen set RESULT_OK and a result intent. The caller hands
        // that intent to the fragment's onActivityResult itself.
        mitek.captureButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(mitek).getResultCode());
        Intent result = shadowOf(mitek).getResultIntent();
        // The capture screen finished itself; it goes away as on a device.
        controller.pause().stop().destroy();
        return result;
    }

    @Test
    public void photosAndSelfieAreSubmittedAndTheCheckrStepsFollow() {
        DriverSession session = new DriverSession("driver@example.com", "driver-pass-1");
        Model.User driver = StandInServers.model().userByEmail("driver@example.com");
        // Sets the license number and birth date on the server record; the finished report is
        // later expected to carry this license number.
        driver.backgroundCheck.licenseNumber = "D1234567";
        driver.backgroundCheck.dateOfBirth = "1990-04-12";
        BgcActivity activity = open(session, "FREEBGC");
        SelfieFragment selfie = toSelfie(activity);
        selfie.binding.submitButton.performClick();
        // Waits for all three outcomes of the submission: a complete license report, a saved
        // profile photo and a started activity.
        idle(() -> !driver.dlReports.isEmpty() && "COMPLETE".equals(driver.dlReports.get(0).status)
                && driver.profilePhoto != null && shadowOf(activity).peekNextStartedActivity() != null);

        Model.DlReport report = driver.dlReports.get(0);
        assertEquals("COMPLETE", report.status);
        assertEquals("D1234567", report.licenseNumber);
        assertEquals("PROFILE_PHOTO", driver.profilePhoto.type);
        Intent checkr = shadowOf(activity).getNextStartedActivity();
        assertEquals(BgcCheckrActivity.class.getName(), checkr.getComponent().getClassName());
        // The promo code given to open is carried through to the next activity's intent.
        assertEquals("FREEBGC", checkr.getStringExtra("PROMO_CODE"));
    }

    @Test
    public void aSubmissionTheLicenseCheckRefusesOpensTheEligibilityScreenOfItsCode() {
        DriverSession session = new DriverSession("driver@example.com", "driver-pass-1");
        Model.User driver = StandInServers.model().userByEmail("driver@example.com");
        BgcActivity activity = open(session, null);
        SelfieFragment selfie = toSelfie(activity);
        // The license got verified meanwhile (on another device): the check refuses this submission.
        Model.DlReport verified = new Model.DlReport();
        verified.verificationStatus = "AUTHENTIC";
        // Because the authentic report is added after the flow has started, only the submission
        // itself meets it.
        driver.dlReports.add(verified);

        selfie.binding.submitButton.performClick();
        idle(() -> current(activity) instanceof EligibilityFragment);

        EligibilityFragment screen = (EligibilityFragment) current(activity);
        assertEquals(EligibilityErrorCode.INAUTHENTIC, screen.getEligibilityType());
        // The refused submission adds no report of its own; the list still holds only the one
        // added above.
        assertEquals(1, driver.dlReports.size());

        // Back returns to the selfie; a submission the check now takes opens the checkr steps once.
        activity.onBackPressed();
        // Back pops the eligibility screen. Waiting for the selfie's view ensures its binding can
        // be clicked again.
        idle(() -> current(activity) == selfie && selfie.getView() != null);
        // Clearing the reports lets the retried submission pass, and clearing the started
        // activities leaves only what this click starts.
        driver.dlReports.clear();
        shadowOf(activity).clearNextStartedActivities();
        selfie.binding.submitButton.performClick();
        idle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BgcCheckrActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second read returns null, which shows that the retry started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Intro, camera permission, license instructions, front and back photos and the selfie capture. */
    static SelfieFragment toSelfie(BgcActivity activity) {
        ((IntroBgcFragment) current(activity)).binding.footerButton.performClick();
        idle(() -> current(activity) instanceof CameraPermissionFragment);
        ((CameraPermissionFragment) current(activity)).binding.actionButton.performClick();
        idle(() -> current(activity) instanceof LicenseInstructionsFragment);
        ((LicenseInstructionsFragment) current(activity)).binding.actionButton.performClick();
        idle(() -> current(activity) instanceof FrontLicenseFragment);

        FrontLicenseFragment front = (FrontLicenseFragment) current(activity);
        // Clicking the photo starts the capture screen that capture() then picks up.
        front.binding.licenseImage.performClick();
        // The capture result is handed to the fragment directly, with the same request code used
        // for each capture here.
        front.onActivityResult(3, Activity.RESULT_OK, capture(activity, "DRIVER_LICENSE"));
        idle(() -> current(activity) instanceof BackLicenseFragment);

        // The back of the license opens its (barcode) capture by itself; a manual capture is uploaded.
        BackLicenseFragment back = (BackLicenseFragment) current(activity);
        back.onActivityResult(3, Activity.RESULT_OK, capture(activity, "BARCODES"));
        // Waits until the uploaded photo's URI appears in the view model.
        idle(() -> back.viewModel.photoUri.getValue() != null);
        assertNotNull(back.viewModel.photoUri.getValue());
        // The upload has ended: its end lowered the screen's loading flag (ResetFlagRunnable).
        assertEquals(Boolean.FALSE, back.viewModel.loading.getValue());
        back.binding.actionButton.performClick();
        // The selfie step opens its capture as soon as it shows, so the wait also requires a
        // pending for-result start.
        idle(() -> current(activity) instanceof SelfieFragment && shadowOf(activity).peekNextStartedActivityForResult() != null);

        // The selfie instructions say "Photograph yourself", so the preview goes straight to the selfie.
        SelfieFragment selfie = (SelfieFragment) current(activity);
        ShadowActivity.IntentForResult selfieCapture = shadowOf(activity).getNextStartedActivityForResult();
        // The selfie capture activity is only checked by class here, never run.
        assertEquals(ObreRioWorkflowActivity.class.getName(), selfieCapture.intent.getComponent().getClassName());
        // A successful capture result with a few image bytes, an event id and an empty list is
        // delivered as that capture's outcome.
        selfie.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("FACIAL_CAPTURE_RESULT",
                new CaptureResult.CaptureSuccess(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3}, "event-1", Collections.<String>emptyList())));
        idle();
        return selfie;
    }

    @Test
    public void aDriverWithAVerifiedLicenseIsShownTheSubmittedScreen() {
        DriverSession session = new DriverSession("driver@example.com", "driver-pass-1");
        Model.DlReport verified = new Model.DlReport();
        verified.verificationStatus = "AUTHENTIC";
        // With an authentic report already on the server, the eligibility check fails right after
        // the intro.
        StandInServers.model().userByEmail("driver@example.com").dlReports.add(verified);
        BgcActivity activity = open(session, null);

        ((IntroBgcFragment) current(activity)).binding.footerButton.performClick();
        idle(() -> current(activity) instanceof EligibilityFragment);

        EligibilityFragment screen = (EligibilityFragment) current(activity);
        // The screen's own error message is the assertion's message, so a wrong type shows why.
        assertEquals(screen.getErrorMessage(), EligibilityErrorCode.INAUTHENTIC, screen.getEligibilityType());
        // For this code, the screen's title reads as already submitted.
        assertEquals("Submitted", screen.binding.titleText.getText().toString());
    }
}
