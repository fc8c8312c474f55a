/*
 * Runs the rental detail screen. createIntent packs a rental id and a NavSource origin as extras,
 * and onCreate reads them back with defaults. onCreate inflates the toolbar layout and builds one
 * AppComponentImpl from the application's core component. It then takes the view model from that
 * component, observes its rental LiveData and asks it to load the rental. The chat, QuaroDor and
 * app component getters all return that same component, so it must exist before any of them is
 * called.
 */
package com.welvolin.rentals.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.MainToolbarBinding
import app.callbacks.LoginObserver
import app.toolbar.views.HcToolbarHolder
import chat.di.ChatComponent
import chat.di.ChatComponentFactory
import app.component.AppComponent
import app.component.AppComponentImpl
import app.component.AppComponentProvider
import com.welvolin.rentals.detail.di.QuaroDorParentProvider
import com.welvolin.uikit.main.HcToolbar
import com.lanletor.hyrecarandroid.R
import navigation.NavSource
import quarodor.RentalRatingViewModel
import quarodor.di.QuaroDorComponentHolder
import quarodor.di.QuaroDorDependencies

class QuaroDorActivity : AppCompatActivity(), HcToolbarHolder, ChatComponentFactory,
        AppComponentProvider, QuaroDorComponentHolder {

    companion object {
        /**
         * The "RENTAL_ID" and "ORIGIN" keys must match the ones onCreate reads; origin travels as
         * a Serializable extra.
         */
        fun createIntent(context: Context, rentalId: String, origin: NavSource): Intent {
            val intent = Intent(context, QuaroDorActivity::class.java)
            intent.putExtra("RENTAL_ID", rentalId)
            intent.putExtra("ORIGIN", origin)
            return intent
        }
    }

    private lateinit var binding: MainToolbarBinding
    private var rentalId: String = ""
    private var origin: NavSource = NavSource.NAV_RENTAL_DETAIL
    private lateinit var activityComponent: AppComponentImpl

    /**
     * Default back handling runs first, and then the activity finishes once the fragment back
     * stack is empty.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rental_detail)

        // The application class must implement QuaroDorParentProvider, or this cast throws.
        val coreComponent = (application as QuaroDorParentProvider).getCoreComponent()
        // Passing this activity twice lets the component reach it through two roles; reading
        // activityComponent before this line throws, because it is lateinit.
        activityComponent = AppComponentImpl(coreComponent, this, this)

        viewModel = activityComponent.factoryProvider.get()

        // A missing id becomes an empty string, and that value still goes to loadRental; a missing
        // or wrong-typed origin falls back to NAV_RENTAL_DETAIL.
        rentalId = intent.getStringExtra("RENTAL_ID") ?: ""
        origin = intent.getSerializableExtra("ORIGIN") as? NavSource ?: NavSource.NAV_RENTAL_DETAIL

        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        getViewModel().rentalLiveData.observe(this, LoginObserver(this, 4))

        viewModel.loadRental(rentalId)
    }

    private lateinit var viewModel: RentalRatingViewModel

    private fun getViewModel(): RentalRatingViewModel = viewModel

    override fun createComponent(): ChatComponent {
        return activityComponent
    }

    override fun getHcToolbar(): HcToolbar {
        return binding.mainToolbar
    }

    override fun getComponent(): QuaroDorDependencies {
        return activityComponent
    }

    override fun getAppComponent(): AppComponent {
        return activityComponent
    }
}
