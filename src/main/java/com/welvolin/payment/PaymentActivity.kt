/*
 * Hosts the payment screens in one fragment container and serves as their dependency source. On
 * each fresh start it builds a TrackingComponentImpl from the application's tracking component and
 * returns that one object both as AppDependencies and as PaymentComponent. An intent flag picks
 * which first screen is shown. Back presses go to the hosted fragment first, and the activity
 * finishes once its back stack is empty.
 */
package com.welvolin.payment

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.fragment.clicks.ClickHandler
import com.welvolin.payment.carddetails.views.CardDetailsFragment
import com.welvolin.payment.entercard.views.EnterCardFragment
import com.welvolin.uikit.main.HcToolbar
import com.lanletor.hyrecarandroid.R
import app.di5.AppDependencies
import app.di5.AppDependenciesHolder
import navigation.Enableable
import app.payment.databinding.BaseToolbarBinding
import app.payment.di.PaymentComponent
import app.payment.di.PaymentComponentHolder
import app.toolbar.views.HcToolbarHolder
import tracking.di.TrackingComponentHolder
import tracking.di.TrackingComponentImpl

class PaymentActivity : AppCompatActivity(), HcToolbarHolder,
    AppDependenciesHolder, PaymentComponentHolder {
    /**
     * Assigned in onCreate; reading it earlier through getDependencies or dependencies throws,
     * because it is lateinit.
     */
    private lateinit var component: TrackingComponentImpl

    private lateinit var viewModel: AnalyticsTracker

    private lateinit var binding: BaseToolbarBinding

    companion object {

        private const val IS_VIEW_CARD = "IS_VIEW_CARD"

        /**
         * Passing true opens CardDetailsFragment; false, or an intent without the extra, opens
         * EnterCardFragment.
         */
        fun createIntent(context: Context, isViewCard: Boolean): Intent {

            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra(IS_VIEW_CARD, isViewCard)
            return intent
        }
    }


    override fun getHcToolbar(): HcToolbar = binding.mainToolbar

    override fun getDependencies(): AppDependencies = component

    override fun dependencies(): PaymentComponent = component


    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.hostFragment)
        // The hosted fragment may consume the back press itself
        if (fragment is Enableable && fragment.isEnabled())
            return
        super.onBackPressed()
        // The first screen was added with addToBackStack, so popping it leaves an empty container;
        // finishing here avoids showing a blank screen.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)

        // Builds the component and tracker only once per activity instance.
        if (!this::component.isInitialized) {
            val trackingComponent =
                (application as TrackingComponentHolder).getComponent()
            component = TrackingComponentImpl(trackingComponent, this, this)
            viewModel = component.viewModelProvider.get()
        }
        val isViewCard = intent.getBooleanExtra(IS_VIEW_CARD, false)

        binding.mainToolbar.backButton.setOnClickListener(ClickHandler(this, 1))

        // After recreation the fragment manager restores the hosted fragment and back stack
        // itself, so adding it again would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        // Both screen kinds are stored under EnterCardFragment's simple name, so the lookup below
        // finds whichever one was placed.
        val tag: String? = EnterCardFragment::class.simpleName
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null)
            fragment =
                if (isViewCard)
                    CardDetailsFragment.newInstance()
                else
                    EnterCardFragment.newInstance()

        transaction.replace(R.id.hostFragment, fragment, tag)
        transaction.addToBackStack(null)
        transaction.commit()
    }


}
