/*
 * Entry activity of the rental cancellation flow. It reads the rental from the "RENTAL" extra and
 * builds a RentalDependencyComponent from the application's navigation dependencies. It then asks
 * the navigator from that component to show the cancel-reason screen. Child fragments reach the
 * same component through the two provider getters, so they depend on onCreate having set
 * activityComponent. When no rental is passed, the activity finishes without building anything.
 */
package com.welvolin.rentals.cancel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.FrameContainerBinding
import app.rental.di.RentalAnalyticsComponent
import app.rental.di.RentalDependencyComponent
import canceldi.RentalCancelParentProvider
import canceldi.RentalCancelFragParentProvider
import app.rental.di.RentalViewModelDependencies
import canceldi.RentalCancelReasonParentProvider
import com.welvolin.rentals.model.Rental
import com.lanletor.hyrecarandroid.R
import rental.cancel.ui.CancelRentalNavigation

class RentalCancelActivity : AppCompatActivity(), RentalCancelFragParentProvider, RentalCancelReasonParentProvider {
    lateinit var navigator: CancelRentalNavigation
    lateinit var activityComponent: RentalDependencyComponent

    /**
     * Both getters return the same activityComponent, viewed through two different interfaces, and
     * both throw if it was never assigned.
     */
    override fun getRentalDependencies(): RentalAnalyticsComponent = activityComponent
    override fun getViewModelDependencies(): RentalViewModelDependencies = activityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<FrameContainerBinding>(this, R.layout.activity_rental_cancel)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this

        // This is null when the launching intent carries no "RENTAL" extra.
        val selectedRental:Rental? = intent.getParcelableExtra("RENTAL")
        selectedRental?.let {
            // The application must implement RentalCancelParentProvider, or this cast throws.
            val dependencies = (application as RentalCancelParentProvider).navigation
            activityComponent = RentalDependencyComponent(dependencies, this)
            navigator = activityComponent.rentalFlowProvider.get()
            navigator.showCancelReason(it)
        }?: finish()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed pops the top fragment. When none is left on the back stack, the
        // activity closes instead of showing an empty container.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    companion object
}
