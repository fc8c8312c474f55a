/*
 * Declares the navigation calls a screen can make: going home, opening the capture, resubmit, help
 * and thank-you screens, and launching the ObreRio workflow from a fragment that receives its
 * result.
 */
package app.navigation3;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface AppRouter {
    void navigateToHome(Activity fromActivity);
    void showCaptureDriverLicense(Activity fromActivity);
    void showCaptureAldeNex(Activity fromActivity);
    void showCaptureProofOfResidence(Activity fromActivity);
    void showHelpArticle();
    void showResubmitDriverLicense();
    void showResubmitAldeNex();
    void showResubmitProfileImage();
    void showResubmitProofOfResidence();
    void showThankYouScreen();

    void startObreRio(Activity fromActivity, Fragment fragment);
}
