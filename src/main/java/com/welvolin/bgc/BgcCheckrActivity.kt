/*
 * Hosts the Checkr part of the BGC flow. onCreate stores the PROMO_CODE extra, inflates the
 * toolbar layout and builds a HomeComponentImpl from the Application's CheckrComponentFactory,
 * passing the activity itself for four of its parameters. It then reads the flow dependency and
 * the FlowNavigator from that component and opens address confirmation as the first step.
 * Fragments reach the component, the toolbar, an image button and the promo code through the
 * holder and provider interfaces this activity implements, and back handling is the same as in
 * BgcActivity.
 */
package com.welvolin.bgc

import app.toolbar.views.ImageButtonHolder
import app.injection4.AppComponent
import addressconfirmation.AddressConfirmationParentProvider
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import navigation.Enableable
import app.bgc.flow.FlowNavigator
import app.bgc.flow.ToolbarHolder
import app.di11.AppDependencies
import app.di11.DependencyHost
import com.welvolin.bgc.checkout.di.CheckoutScreenParentProvider
import com.lanletor.hyrecarandroid.R
import successdi.SuccessParentProvider
import successdi.SuccessDependencies
import app.ui.binding2.ToolbarLayoutBinding
import di.BgcCheckrParentProvider
import di.CheckrComponentFactory
import app.injection.HomeComponentImpl
import flow.CheckrFlowDependency
import promocode.PromoCodeProvider
import java.util.Objects

/**
 * Host activity for BGC (Checkr) flow.
 * Provides component and dependencies to fragments.
 */
public class BgcCheckrActivity : AppCompatActivity(), PromoCodeProvider, ToolbarHolder,
    AddressConfirmationParentProvider, DependencyHost, SuccessParentProvider, CheckoutScreenParentProvider, ImageButtonHolder {

    /**
     * Assigned in onCreate and used afterwards by getToolbar and getImageButton.
     */
    public lateinit var binding: ToolbarLayoutBinding

    private lateinit var component: HomeComponentImpl

    /**
     * Filled from the intent before anything else, so providePromoCode returns it. It is null when
     * the extra is absent.
     */
    public var promoCode: String? = null

    public lateinit var flowDependency: CheckrFlowDependency

    public lateinit var navigator: FlowNavigator

    /**
     * The hosted fragment gets the press first, and the activity finishes when no back stack entry
     * is left.
     */
    override fun onBackPressed() {
        // Let the hosted fragment consume the back press first
        val fragment = supportFragmentManager.findFragmentById(R.id.hostFragment)
        if (fragment is Enableable && fragment.isEnabled()) {
            return
        }
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The code is only stored here and handed out through providePromoCode; it is not passed
        // to the navigator.
        promoCode = intent.getStringExtra("PROMO_CODE")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bgc_checkr)
        // Throws ClassCastException unless the Application implements BgcCheckrParentProvider.
        val app: BgcCheckrParentProvider = application as BgcCheckrParentProvider
        val checkrComponent: CheckrComponentFactory = app.checkrComponentFactory()
        Objects.requireNonNull(checkrComponent)
        // The same activity instance fills four constructor parameters. The component must exist
        // before flowDependency and navigator are read from its providers.
        val homeComponent = HomeComponentImpl(checkrComponent, this, this, this, this)
        component = homeComponent
        flowDependency = homeComponent.flowDependencyProvider.get()
        navigator = homeComponent.navigatorProvider.get()
        val toolbar: BgcCheckrToolbar = binding.toolbar
        // The toolbar's back button goes through onBackPressed, so the same Enableable check and
        // the same finish on an empty stack apply to it.
        toolbar.backButton.setOnClickListener { onBackPressed() }
        // AddressConfirmationFragment later replaces this listener with one that finishes the
        // activity.
        toolbar.saveForLaterButton.setOnClickListener { }
        // Address confirmation is the first screen shown in this flow.
        navigator.showAddressConfirmation()
    }

    /**
     * AddressConfirmationFragment casts its activity to AddressConfirmationParentProvider and
     * builds its module from this component.
     */
    override fun addressConfirmationComponent(): AppComponent = component

    override fun getComponent(): AppDependencies = component

    /**
     * Returns the binding's backButton to ImageButtonHolder callers.
     */
    override fun getImageButton(): ImageButton = binding.backButton

    override fun getSuccessDependencies(): SuccessDependencies = component

    override fun provideCheckoutScreenComponent(): injection.AppDependencies = component

    override fun providePromoCode(): String? = promoCode

    /**
     * Callers reach the title and the save-for-later button through this toolbar.
     */
    override fun getToolbar(): BgcCheckrToolbar = binding.toolbar

    public companion object
}
