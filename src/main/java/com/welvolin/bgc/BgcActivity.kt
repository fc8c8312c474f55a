/*
 * Hosts the BGC flow. onCreate builds one BgcComponentImpl from the AppComponent that the
 * Application supplies, takes the flow's BgcNavigator from it, hands it the PROMO_CODE extra and
 * opens the start screen. Every parent-provider override returns that same component, so hosted
 * fragments get their dependencies through this activity. A back press goes to the hosted fragment
 * first, and the activity finishes once the back stack is empty.
 */
package com.welvolin.bgc

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.di.flow.AppDependencies
import app.di.flow.DependencyProvider
import navigation.Enableable
import app.di12.BackLicenseComponent
import app.di12.BackLicenseParentProvider
import app.bgc.BgcComponentProvider
import app.bgc.BgcDependencies
import camerapermission.CameraPermissionComponent
import camerapermission.CameraPermissionParentProvider
import com.lanletor.hyrecarandroid.R
import app.ui.binding2.ContentLayoutBinding
import app.injection.AppComponent
import app.injection.BgcComponentImpl
import di.BgcParentProvider
import landing.LandingComponent
import landing.LandingParentProvider
import bgc.screen.di.DependenciesProvider
import bgc.screen.di.ScreenDependencies
import summary.SummaryComponent
import summary.SummaryParentProvider
import java.util.Objects

/**
 * Host activity for the BGC flow.
 * Provides component and dependencies to fragments.
 */
public class BgcActivity : AppCompatActivity(), CameraPermissionParentProvider, LandingParentProvider,
    BackLicenseParentProvider, BgcComponentProvider, DependenciesProvider, SummaryParentProvider, DependencyProvider {

    /**
     * Set in onCreate and read by every provider override, so a fragment that asks for
     * dependencies before onCreate hits an uninitialized lateinit and throws.
     */
    private lateinit var component: BgcComponentImpl

    public lateinit var navigator: BgcNavigator

    override fun onBackPressed() {
        // Let the hosted fragment consume the back press first
        val fragment = supportFragmentManager.findFragmentById(R.id.hostFragment)
        // An Enableable fragment that reports enabled swallows the press completely: nothing is
        // popped and the activity stays open.
        if (fragment is Enableable && fragment.isEnabled()) {
            return
        }
        super.onBackPressed()
        // When the default handling leaves no back stack entry, no step of the flow remains, so
        // the activity closes itself.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ContentLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_bgc)
        // Throws ClassCastException unless the Application implements BgcParentProvider.
        val app: BgcParentProvider = application as BgcParentProvider
        val appComponent: AppComponent = app.appComponent()
        Objects.requireNonNull(appComponent)
        component = BgcComponentImpl(appComponent, this)
        // The navigator must exist before the next two calls. The promo code reaches it before the
        // start screen opens, and a missing extra arrives as null.
        navigator = component.navigatorProvider.get()
        navigator.handlePromoCode(intent.getStringExtra("PROMO_CODE"))
        navigator.openStartScreen()
    }

    /**
     * This override and the ones below all return the same component, seen through different
     * interfaces.
     */
    override fun landingComponent(): LandingComponent = component

    override fun dependencies(): ScreenDependencies = component

    override fun bgcDependencies(): BgcDependencies = component

    override fun getDependencies(): AppDependencies = component

    override fun summaryComponent(): SummaryComponent = component

    override fun getComponent(): BackLicenseComponent = component

    override fun cameraPermissionComponent(): CameraPermissionComponent = component

    public companion object
}
