/*
 * Implements the BGC flow's navigation by mapping each BgcNavigator request to one of three
 * actions: a call on the shared AppNavigator, a capture activity started for a result from the
 * requesting fragment, or a fragment transaction into the activity's host container. Screen
 * fragments go through showFragment, which adds each one to the back stack, so popToRoot and the
 * system back button unwind them in reverse order. The only state is pendingValue: handlePromoCode
 * stores it, and openVerification later reads it, so the call order matters.
 */
package app.bgc.flow

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.camera.core.Utils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welvolin.bgc.BgcNavigator
import com.welvolin.bgc.backlicense.views.BackLicenseFragment
import com.welvolin.bgc.camera.views.CameraPermissionFragment
import com.welvolin.bgc.eligibility.views.EligibilityFragment
import com.welvolin.bgc.frontlicense.views.DebugMitekActivity
import com.welvolin.bgc.frontlicense.views.FrontLicenseFragment
import com.welvolin.bgc.intro.views.IntroBgcFragment
import com.welvolin.bgc.licenseinstructions.views.LicenseInstructionsFragment
import com.welvolin.bgc.selfie.views.RealImageSelfieInstructionsFragment
import com.welvolin.bgc.selfie.views.SelfieFragment
import com.welvolin.bgc.selfie.views.SelfieInstructionsFragment
import com.lanlazo.obrerio.workflow.ObreRioWorkflowActivity
import com.lanletor.coremodule.core.AppNavigator
import com.lanletor.hyrecarandroid.R
import eligibility.EligibilityErrorCode
import obrerio.ObreRioSettings
import org.json.JSONObject

class BgcFlowNavigator(
    private val activity: FragmentActivity,
    private val appNavigator: AppNavigator
) : BgcNavigator {

    /**
     * Stays null until handlePromoCode runs, and openVerification passes whatever is stored at
     * that moment, possibly null.
     */
    private var pendingValue: String? = null

    override fun goToHome() = appNavigator.openSignOut(activity)
    override fun openMenu() = appNavigator.openPaymentFlow(activity, activity.supportFragmentManager)
    override fun openHelp() = appNavigator.openRating(activity)
    override fun openProfile() = appNavigator.openTermsScreen(activity)
    override fun openVerification() = appNavigator.openBgcCheckr(activity, pendingValue)

    /**
     * All three capture launchers use request code 3, so the calling fragment's result handler
     * gets the same code whichever capture ran.
     */
    override fun launchObreRio(from: Fragment) {
        val i = Intent(activity, ObreRioWorkflowActivity::class.java)
        i.putExtra("misnap.lanlazo.com.JobSettings", ObreRioSettings.jobSettings())
        from.startActivityForResult(i, 3)
    }
    override fun launchDriverLicenseCapture(from: Fragment) {
        // The settings map becomes a JSON object string and is sent under the same extra key that
        // launchObreRio uses for its settings.
        val settings = mapOf(
            "MiSnapDocumentType" to "DRIVER_LICENSE",
            "MiSnapOrientation" to 2,
            "MiSnapFocusMode" to 3,
            "MiSnapAllowScreenshots" to true,
            "MiSnapTrackGlare" to true,
            "MiSnapCornerConfidence" to 500,
            "MiSnapBrightness" to 330,
            "MiSnapSharpness" to 600,
            "MiSnapAnimationRectangleColor" to Color.RED,
            "MiSnapAnimationRectangleStrokeWidth" to Utils.dpToPx(2),
            "MiSnapAnimationRectangleCornerRadius" to Utils.dpToPx(10)
        )
        val i = Intent(activity, DebugMitekActivity::class.java).apply {
            putExtra("misnap.lanlazo.com.JobSettings", JSONObject(settings).toString())
        }
        from.startActivityForResult(i, 3)
    }
    override fun launchBarcodeCapture(from: Fragment) {
        // The keys and values here are passed through unchanged in the JSON string; nothing in
        // this class reads them back.
        val settings = mapOf(
            "BarCodeTypes" to 4063,
            "MiSnapDocumentType" to "BARCODES",
            "MiSnapOrientation" to 2,
            "MiSnapFocusMode" to 3,
            "MiSnapTrackGlare" to true,
            "MiSnapCornerConfidence" to 500,
            "MiSnapBrightness" to 330,
            "MiSnapSharpness" to 600,
            "MiSnapMICRConfidence" to 0,
            "MiSnapNoGlare" to 0,
            "MiSnapMinPadding" to 0,
            "MiSnapAllowScreenshots" to 1
        )
        val i = Intent(activity, DebugMitekActivity::class.java).apply {
            putExtra("misnap.lanlazo.com.JobSettings", JSONObject(settings).toString())
        }
        from.startActivityForResult(i, 3)
    }

    /**
     * Both extras go in with putSerializable; a null errorMessage is stored as a null entry, not
     * left out.
     */
    override fun openEligibility(eligibilityType: EligibilityErrorCode, errorMessage: String?) {
        showFragment {
            EligibilityFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ELIGIBILITY_TYPE", eligibilityType)
                    putSerializable("ERROR_MESSAGE", errorMessage)
                }
            }
        }
    }
    /**
     * Shares one screen with openEligibility and always supplies a non-null message.
     */
    override fun showError(errorCode: EligibilityErrorCode, message: String) = openEligibility(errorCode, message)

    override fun showCameraPermission() = showFragment { CameraPermissionFragment() }
    override fun showSelfieInstructions() = showFragment { SelfieInstructionsFragment() }
    override fun showSelfie() = showFragment { SelfieFragment() }
    override fun showRealImageSelfieInstructions() = showFragment { RealImageSelfieInstructionsFragment() }
    override fun showLicenseInstructions() = showFragment { LicenseInstructionsFragment() }
    override fun showFrontLicense() = showFragment { FrontLicenseFragment() }
    /**
     * Unlike the other screens, this fragment gets a non-null but empty arguments Bundle.
     */
    override fun showBackLicense() = showFragment {
        BackLicenseFragment().apply {
            arguments = Bundle()
        }
    }
    override fun openPhoneVerification() = appNavigator.openPhoneVerifScreen(activity, 78)
    override fun openStartScreen() = showFragment { IntroBgcFragment() }

    /**
     * This only records the value; nothing opens until openVerification is called.
     */
    override fun handlePromoCode(value: String?) {
        pendingValue = value
    }
    override fun close() { activity.finish() }

    // Pops every back stack entry except the first one.
    override fun popToRoot() {
        // With 4 entries, count is 3 and three pops run. With 0 entries, count is -1 and repeat
        // does nothing. Each popBackStack call is queued, not run at once.
        val count = activity.supportFragmentManager.backStackEntryCount - 1
        repeat(count) { activity.supportFragmentManager.popBackStack() }
    }

    /**
     * The factory runs once per call, so each navigation gets a new fragment instance.
     * addToBackStack lets back reverse the replace using the last two animations. commit schedules
     * the transaction and throws if the activity's state has already been saved.
     */
    fun showFragment(createFragment: () -> Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .replace(R.id.hostFragment, createFragment(), null)
            .addToBackStack(null)
            .commit()
    }
}
