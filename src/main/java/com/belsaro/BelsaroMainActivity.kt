package com.belsaro

import accountui.AppModel
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.belsaro.api.Api
import app.belsaro.api.SessionInfo as UserIdentity
import com.belsaro.analytics.TrackEvents
import com.belsaro.di.BelsaroComponent
import app.forms2.UiEventsDispatcher as AppUpdateTask
import app.forms2.Selectable
import app.identity.InstallIdProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ads2.SegmentApiClient
import app.analytics3.AnalyticsTracker
import app.analytics3.EncodedKey

internal class BelsaroMainActivity : AppCompatActivity(), BelsaroComponent {

    /**
     * Set only by a fresh onCreate, so finish() on a recreated instance skips close tracking, the
     * close callback and stopSDK.
     */
    private var sdkStarted = false

    /**
     * Supplies userId for the close event and the analytics public token.
     */
    private val sessionInfo: Api by inject()
    private val userIdentity: UserIdentity by inject()
    private val viewModel: AppModel by viewModel()

    fun popToListFragment() {
        val navController = findNavController(
            supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!.id
        )
        // Popping stops at the first of these screens or at a root-marked entry, whichever comes
        // first.
        val destinations =
            listOf<Int>(R.id.listFragment, R.id.selectCalleRenFragment)
        // Stops once only one entry is left, so the start destination is never popped.
        while (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            // The IS_ROOT flag is checked after each pop, so the flagged entry stays on the stack.
            if (navController.currentBackStackEntry?.arguments?.getBoolean("IS_ROOT") == true) {
                break
            }
            if (destinations.firstOrNull { it == navController.currentBackStackEntry?.destination?.id } != null) {
                break
            }
        }
    }

    fun popToRoot() {
        val navController = findNavController(
            supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!.id
        )
        // Same loop as popToListFragment with no destination stop: it unwinds to the IS_ROOT entry
        // or the last entry.
        while (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            if (navController.currentBackStackEntry?.arguments?.getBoolean("IS_ROOT") == true) {
                break
            }
        }


    }

    override fun finish() {
        // The close event fires while the view model still holds the link item and account id;
        // stopSDK runs last since it may tear down what the calls above use.
        if (sdkStarted) {
            Belsaro.instance.segment?.trackEvent(
                TrackEvents.LINK_CLOSED, mapOf(
                    "linkItem" to getLinkViewModel().linkItem.value?.dataPartner?.id,
                    "accountId" to getLinkViewModel().accountId.value
                ),
                null
            )

            Belsaro.instance.publicBi?.let {
                it.dispatch(
                    "link closed",
                    getLinkViewModel().linkItem.value?.dataPartner?.id,
                    getLinkViewModel().accountId.value,
                    emptyMap<String, Any>(), sessionInfo.userId, null
                )
            }
            Belsaro.instance.config.onBelsaroResultListener.onClose()
            // Cleared before stopSDK so nothing reaches this finishing activity through the shared
            // instance.
            Belsaro.instance.presentedActivity = null

            Belsaro.stopSDK()
        }

        super.finish()
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val navController = findNavController(
            supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!.id
        )
        // Assumes index 0 is the nav host; an empty fragment list throws here.
        val fragments: MutableList<Fragment> = supportFragmentManager.fragments

        val lastFragment = fragments.let {
            val navHost = it[0]
            val childFragments = navHost.childFragmentManager.fragments
            // The visible child last in the list is taken as the screen on top; it only counts
            // when it implements Selectable.
            val lastFragment = childFragments.lastOrNull { it.isVisible }
            lastFragment
        } as? Selectable


        // On the root entry back closes the whole flow rather than popping.
        if (navController.currentBackStackEntry?.arguments?.getBoolean("IS_ROOT") == true) {
            finish()
            return
        } else if (lastFragment?.isSelected != true) {
            popToRoot()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance is not restored; it closes right away
        if (savedInstanceState != null) {
            savedInstanceState.getByte("isCreated")
            finish()
            return
        }

        sdkStarted = true
        lifecycle.addObserver(BelsaroLifecycleObserver)

        setContentView(R.layout.arg_main_activity)
        if (Belsaro.instance.config.payDistributionConfig != null &&
            !Belsaro.instance.config.payDistributionUpdateFlow &&
            !Belsaro.instance.config.payDistributionItemsOnly
        ) {
            Log.w(
                "Belsaro Link",
                "Pay distribution config is defined but not used as " +
                        "payDistributionUpdateFlow and payDistributionItemsOnly are both false"
            )
        }
        val displayMetrics = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+ the activity's display can be null, leaving the metrics at their zero
            // defaults.
            this.display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            this.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        }

        // Built per launch, so the analytics client follows the apiHost of the current config.
        Belsaro.instance.segment = AnalyticsTracker(
            InstallIdProvider(
                applicationContext,
                "Default",
                "anonGuid"
            ),
            displayMetrics,
            SegmentApiClient(
                if (Belsaro.instance.config.apiHost.contains(
                        "develop",
                        ignoreCase = false
                    )
                ) EncodedKey.KeyPartOne else EncodedKey.KeyPartTwo
            ),
            userIdentity.id,
        )

        Belsaro.instance.publicBi = AppUpdateTask(
            Belsaro.instance.config.onBelsaroResultListener,
        )

        // Runs after the tracker is assigned above; before that it would be a no-op.
        Belsaro.instance.segment?.setPublicToken(sessionInfo.userId)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val navController = findNavController(
            supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!.id
        )
        val argNavController = navController
        val inflater = argNavController.navInflater
        val graph =
            inflater.inflate(R.xml.arg_navigation)

        // The start destination gets IS_ROOT, which the back and pop logic above treat as the stop
        // point.
        val arguments = bundleOf("IS_ROOT" to true)
        navController.setGraph(graph, arguments)

        // Published last, once setup has gone through.
        Belsaro.instance.presentedActivity = this
    }

    override fun onPostResume() {
        // An exception from the superclass's post-resume is only printed, so the activity stays
        // open.
        try {
            super.onPostResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Marks the state bundle so the next onCreate sees it as non-null and closes instead of
        // rebuilding.
        outState.putByte("isCreated", 1)
        super.onSaveInstanceState(outState)
    }

    fun getLinkViewModel() = viewModel

    companion object
}
