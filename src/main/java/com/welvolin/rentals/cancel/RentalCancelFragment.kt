/*
 * Shows the result of cancelling a rental and starts the cancellation request itself.
 * onActivityCreated builds a RentalScreenComponent from the host activity's rental dependencies
 * once per fragment instance and takes the view model from it. It observes successResult for the
 * lifetime of the view. It also subscribes to rentals.cancelRental on the io scheduler, with the
 * outcome delivered on the main thread to CancelSuccessHandler or CancelSuccessErrorHandler. The
 * subscription is stored in the view model's disposables, which onDestroy clears. The footer
 * button navigates back through the view model's navigator.
 */
package com.welvolin.rentals.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.AbstractCancelSuccessBinding
import app.rental.di.RentalScreenComponent
import canceldi.RentalCancelFragParentProvider
import com.lanletor.hyrecarandroid.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import navigation.Enableable
import rental.cancel.ui.CancelSuccessErrorHandler
import rental.cancel.ui.CancelSuccessHandler
import rental.cancel.ui.CancelSuccessObserver
import rental.cancel.ui.CancelSuccessViewModel

class RentalCancelFragment: Fragment(), Enableable {

    override fun isEnabled(): Boolean {
        return true
    }

    lateinit var viewModel: CancelSuccessViewModel
    /**
     * The component is nullable so that onActivityCreated can tell whether it was already built.
     * When it was, the viewModel assigned earlier is reused.
     */
    var component : RentalScreenComponent? = null
    lateinit var binding: AbstractCancelSuccessBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding exists here because onCreateView has already run, and using
        // viewLifecycleOwner scopes the layout's LiveData updates to this view.
        binding.lifecycleOwner = viewLifecycleOwner

        if (component == null) {
            // The !! throws if the fragment is not attached to an activity. The next line requires
            // the host to implement RentalCancelFragParentProvider.
            val fragmentActivity = activity!!
            val rentalComponent = (activity as RentalCancelFragParentProvider)

            component = RentalScreenComponent(
                    rentalComponent.getRentalDependencies(),
                    fragmentActivity
            )
            viewModel = component!!.screenViewModelProvider.get()
        }

        binding.viewModel = viewModel
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        viewModel.successResult.observe(viewLifecycleOwner, CancelSuccessObserver(this, viewModel))

        binding.footerButton.setOnClickListener{
            viewModel.navigator.navigateBack()
        }

        // Each call of onActivityCreated subscribes again, so each time the view is created a new
        // cancel request is issued and added to the view model's disposables.
        viewModel.disposables.add(viewModel.rentals.cancelRental()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(CancelSuccessErrorHandler(viewModel),
                        CancelSuccessHandler(viewModel)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rental_cancel, container,
                false)

        return  binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard skips the cleanup when the fragment is destroyed before onActivityCreated has
        // assigned the view model, because reading the lateinit property would then throw.
        if (::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
    }

    companion object
}
