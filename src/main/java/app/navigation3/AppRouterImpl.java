/*
 * Carries out the router calls for one FragmentActivity. Most screens are built as fragments and
 * swapped into the activity's container by showFragment. Each swap is pushed on the back stack, so
 * Back returns to the prior screen. Going home is handed to the AppNavigator. The ObreRio workflow
 * is started as a separate activity whose result goes to the calling fragment. The three capture
 * calls share one capture fragment and differ only in the source key they pass to it.
 */
package app.navigation3;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belsaro.R;
import com.welvolin.zalrivel.capture.CaptureImgFragment;
import com.welvolin.zalrivel.dl.ResubmitDriverLicenseFragment;
import com.welvolin.zalrivel.drivinghis.ResubmitDrivingHisFragment;
import com.welvolin.zalrivel.profimage.ResubmitProfileImageFragment;
import com.welvolin.zalrivel.proofofresi.ResubmitProofOfResiFragment;
import com.welvolin.zalrivel.thankyou.ThankYouFragment;
import com.welvolin.utils.android.InternalWebViewFragment;
import com.lanlazo.obrerio.workflow.ObreRioWorkflowActivity;
import com.lanletor.coremodule.core.AppNavigator;

import kotlin.jvm.internal.Intrinsics;

import obrerio.ObreRioSettings;

public final class AppRouterImpl implements AppRouter {
    /**
     * Host whose support FragmentManager runs every transaction in showFragment; it is also the
     * Context for the workflow Intent.
     */
    public final FragmentActivity activity;

    public final AppNavigator navigator;

    /**
     * Intrinsics checks both arguments, so a null activity or navigator throws here rather than at
     * the first navigation.
     */
    public AppRouterImpl(FragmentActivity activity, AppNavigator appNavigator) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
        this.activity = activity;
        this.navigator = appNavigator;
    }

    @Override
    public void navigateToHome(Activity fromActivity) {
        navigator.openWelcome(fromActivity);
    }

    @Override
    public void showCaptureDriverLicense(Activity fromActivity) {
        CaptureImgFragment.Companion companion = CaptureImgFragment.Companion;
        // The string key is the only thing that tells the three capture entries apart; all three
        // share the same fragment tag.
        Fragment captureFragment = companion.newInstance("from_driver_license");
        showFragment(captureFragment, "CAPTURE_IMAGE_SCREEN");
    }

    @Override
    public void showCaptureAldeNex(Activity fromActivity) {
        CaptureImgFragment.Companion companion = CaptureImgFragment.Companion;
        Fragment captureFragment = companion.newInstance("from_driving_history");
        showFragment(captureFragment, "CAPTURE_IMAGE_SCREEN");
    }

    @Override
    public void showCaptureProofOfResidence(Activity fromActivity) {
        CaptureImgFragment.Companion companion = CaptureImgFragment.Companion;
        Fragment captureFragment = companion.newInstance("from_proof_of_resi");
        showFragment(captureFragment, "CAPTURE_IMAGE_SCREEN");
    }

    @Override
    public void showHelpArticle() {
        InternalWebViewFragment.Factory factory = InternalWebViewFragment.Companion.getFactory();
        String url = "https://support.example/hc/s/article/360052471314";
        // The help page opens in-app as a fragment on the same back stack as the other screens.
        Fragment webViewFragment = factory.newInstance(url, null);
        showFragment(webViewFragment, "INTERNAL_WEB_VIEW");
    }

    @Override
    public void showResubmitDriverLicense() {
        ResubmitDriverLicenseFragment.Companion companion = ResubmitDriverLicenseFragment.Companion;
        Fragment driverLicenseFragment = new ResubmitDriverLicenseFragment();
        showFragment(driverLicenseFragment, "CANCEL_REASON_SCREEN");
    }

    @Override
    public void showResubmitAldeNex() {
        ResubmitDrivingHisFragment.Companion companion = ResubmitDrivingHisFragment.Companion;
        Fragment aldeNexFragment = new ResubmitDrivingHisFragment();
        showFragment(aldeNexFragment, "CANCEL_REASON_SCREEN");
    }

    @Override
    public void showResubmitProfileImage() {
        ResubmitProfileImageFragment.Companion companion = ResubmitProfileImageFragment.Companion;
        Fragment profileImageFragment = new ResubmitProfileImageFragment();
        showFragment(profileImageFragment, "CANCEL_REASON_SCREEN");
    }

    @Override
    public void showResubmitProofOfResidence() {
        ResubmitProofOfResiFragment.Companion companion = ResubmitProofOfResiFragment.Companion;
        Fragment proofOfResiFragment = new ResubmitProofOfResiFragment();
        showFragment(proofOfResiFragment, "CANCEL_REASON_SCREEN");
    }

    @Override
    public void showThankYouScreen() {
        ThankYouFragment.Companion companion = ThankYouFragment.Companion;
        Fragment thankYouFragment = new ThankYouFragment();
        showFragment(thankYouFragment, "THANK_YOU_SCREEN");
    }

    @Override
    public void startObreRio(Activity fromActivity, Fragment fragment) {
        // The Intent uses the router's own activity as its Context, not fromActivity, and carries
        // the job settings from ObreRioSettings as an extra. Starting it through the fragment
        // rather than the activity routes the result to that fragment's onActivityResult.
        Intent i = new Intent(this.activity, ObreRioWorkflowActivity.class);
        i.putExtra("misnap.lanlazo.com.JobSettings", ObreRioSettings.jobSettings());
        // request code 3 identifies the facial capture result
        fragment.startActivityForResult(i, 3);
    }

    /**
     * Replaces whatever fragment is in R.id.container with the given one under the tag, so it can
     * later be found by that tag. Adding to the back stack with no name lets Back undo the
     * replace. commit() schedules the change instead of running it at once, and like any commit it
     * throws if the activity has already saved its state.
     */
    public final void showFragment(Fragment fragment, String tag) {
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, tag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
