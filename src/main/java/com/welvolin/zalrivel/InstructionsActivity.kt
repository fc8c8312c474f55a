package com.welvolin.zalrivel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.di6.AppDependencies
import app.di6.ComponentHolder
import app.di6.CoreProvider
import app.di6.FragmentComponent
import app.di6.FullDependencies
import app.di6.FullProvider
import app.di6.PartialDependencies
import app.di6.PartialProvider
import app.di6.ScreenDependencies
import app.di6.ScreenProvider
import app.di6.TrackerComponent
import app.di6.TrackerComponentHolder
import com.lanletor.hyrecarandroid.R
import com.welvolin.zalrivel.capture.CaptureImgFragment
import com.welvolin.zalrivel.dl.ResubmitDriverLicenseFragment
import com.welvolin.zalrivel.drivinghis.ResubmitDrivingHisFragment
import com.welvolin.zalrivel.profimage.ResubmitProfileImageFragment
import com.welvolin.zalrivel.proofofresi.ResubmitProofOfResiFragment
import com.welvolin.zalrivel.thankyou.ThankYouFragment
import navigation.Enableable

/**
 * Document resubmission: shows the instructions for the one missing document that the extra
 * TYPE names (AppNavigator.openResultScreen), then its capture and the thank-you screen. Its
 * graph is built from the application's dependencies and handed to the screens through the
 * provider interfaces they cast the activity to.
 */
class InstructionsActivity : AppCompatActivity(), ScreenProvider, FullProvider, PartialProvider,
        TrackerComponentHolder, ComponentHolder {

    companion object {
        const val TYPE = "TYPE"
        const val TYPE_DRIVER_LICENSE = 20
        const val TYPE_DRIVING_HISTORY = 21
        const val TYPE_PROOF_OF_RESIDENCY = 22
        const val TYPE_PROFILE_IMAGE = 23
    }

    lateinit var graph: FragmentComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must implement CoreProvider; any other application throws here.
        graph = FragmentComponent((application as CoreProvider).coreDependencies(), this)
        setContentView(R.layout.activity_instructions)

        val host = supportFragmentManager.findFragmentById(R.id.instructionsHost) as? NavHostFragment
                ?: NavHostFragment().also {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.instructionsHost, it)
                            .setPrimaryNavigationFragment(it)
                            .commitNow()
                }
        // Set on every create: after a recreation the controller restores its back stack onto it.
        val start = when (intent.getIntExtra(TYPE, TYPE_DRIVER_LICENSE)) {
            TYPE_DRIVING_HISTORY -> R.id.drivingHistoryInstructions
            TYPE_PROOF_OF_RESIDENCY -> R.id.proofOfResidencyInstructions
            TYPE_PROFILE_IMAGE -> R.id.profileImageInstructions
            else -> R.id.driverLicenseInstructions
        }
        host.navController.graph = host.navController.createGraph(R.id.instructionsGraph, start) {
            // The licence step's footer navigates by action_dl_to_camera to the capture screen,
            // which uploads its picture as the licence photo.
            fragment<ResubmitDriverLicenseFragment>(R.id.driverLicenseInstructions) {
                action(R.id.action_dl_to_camera) { destinationId = R.id.driverLicenseCamera }
            }
            fragment<CaptureImgFragment>(R.id.driverLicenseCamera) {
                argument(CaptureImgFragment.EXTRA_CAPTION) { defaultValue = "from_driver_license" }
            }
            fragment<ResubmitDrivingHisFragment>(R.id.drivingHistoryInstructions)
            fragment<ResubmitProofOfResiFragment>(R.id.proofOfResidencyInstructions)
            fragment<ResubmitProfileImageFragment>(R.id.profileImageInstructions)
            fragment<ThankYouFragment>(R.id.thankYou)
        }
    }

    /** An Enableable screen that is enabled takes the back press itself. */
    override fun onBackPressed() {
        val host = supportFragmentManager.findFragmentById(R.id.instructionsHost)
        val current = host?.childFragmentManager?.primaryNavigationFragment
        if (current is Enableable && current.isEnabled) return
        super.onBackPressed()
    }

    override fun screenDependencies(): ScreenDependencies = graph

    override fun fullDependencies(): FullDependencies = graph

    override fun partialDependencies(): PartialDependencies = graph

    override fun getTrackerComponent(): TrackerComponent = graph

    override fun getComponent(): AppDependencies = graph
}
