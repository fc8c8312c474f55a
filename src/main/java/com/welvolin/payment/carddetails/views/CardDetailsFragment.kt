/*
 * Lists the user's payment sources and opens a popup menu per card with set-default and delete
 * actions. A tap on a card leads to an update-confirmation dialog or an error dialog. Setup
 * happens in onActivityCreated: it builds a PaymentDaggerComponent from the activity's
 * PaymentComponent, gets a CardListViewModel, binds the adapter to its paymentSources LiveData,
 * then loads the sources and the user's rentals. The rentals request runs on the io scheduler and
 * lands on the main thread. Its subscription goes into the view model's disposables, which
 * onDestroy clears. As an Enableable it can consume back presses the activity offers it.
 */
package com.welvolin.payment.carddetails.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import backclicks.BackClickListener
import app.adapters.FragmentCallback
import app.zalrivel.ClickListener
import cardlist.CardListViewModel
import cardlist.RentalsErrorHandler
import cardlist.RentalsSuccessHandler
import com.welvolin.graphql.api.type.RentalStatusEnum
import com.welvolin.payment.data.models.PaymentSource
import com.lanletor.hyrecarandroid.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.listeners3.ScreenUpdateObserver
import navigation.Enableable
import app.payment.databinding.PaymentMethodsBaseBinding
import app.paymentcards.CancelDialogListener
import app.paymentcards.CardDetailsDismissListener
import app.paymentcards.DismissOnlyListener
import app.paymentcards.PaymentCardAdapter
import app.paymentcards.PaymentCardCallback
import app.paymentcards.SetDefaultCardListener
import app.payment.di.PaymentComponentHolder
import app.payment.di.PaymentDaggerComponent
import results.UpdateResultObserver
import app.toolbar.views.HcToolbarHolder
import toolbarclicks.ToolbarClickListener

class CardDetailsFragment : Fragment(), PaymentCardCallback, Enableable {

    /**
     * Inflated in onCreateView, which runs before onActivityCreated reads it.
     */
    lateinit var binding: PaymentMethodsBaseBinding

    companion object {

        fun newInstance(): CardDetailsFragment {
            return CardDetailsFragment()
        }
    }

    private lateinit var component: PaymentDaggerComponent

    lateinit var viewModel: CardListViewModel

    private lateinit var toolbarProvider: HcToolbarHolder

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets LiveData expressions in the layout refresh while this fragment is active.
        binding.lifecycleOwner = this
        val fragmentActivity = activity!!
        val activityDependencies = (activity as PaymentComponentHolder).dependencies()
        component = PaymentDaggerComponent(activityDependencies, fragmentActivity)
        viewModel = component.viewModelProvider.get()
        // The toolbar holder comes from the component's rentalFlow(); its title is set at the end
        // of setup.
        toolbarProvider = activityDependencies.rentalFlow()
        val model = viewModel
        binding.viewModel = model
        binding.cardRecyclerView.layoutManager = LinearLayoutManager(activity)
        val cardAdapter = PaymentCardAdapter(this, model)
        binding.cardRecyclerView.adapter = cardAdapter
        // Every new emission replaces the adapter's whole card list.
        model.paymentSources.observe(this, Observer { cardAdapter.setCards(it) })
        model.updateResult.observe(this, ScreenUpdateObserver(this, 5))

        model.updateStatus.observe(this, FragmentCallback(this, 6))
        model.updateResult.observe(this, UpdateResultObserver(this, 2))
        binding.cardListBinding.moreButton.setOnClickListener(ToolbarClickListener(this, 2))
        // Hidden while selecting or when hasActiveRentals() is true; this first value uses
        // whatever state the model holds before the rentals arrive.
        binding.cardListBinding.moreButton.visibility = if (model.isSelecting || model.hasActiveRentals()) GONE else VISIBLE
        binding.cardListBinding.rootLayout.setOnClickListener(BackClickListener(this, 1))
        model.loadPaymentSources()
        // The request covers COMPLETED as well as the active and pending statuses; its success and
        // error handlers receive the model itself.
        model.rentalRepository.getRentalsByStatus(
            listOf(
                RentalStatusEnum.ACTIVE,
                RentalStatusEnum.LATE,
                RentalStatusEnum.PENDING_PICKUP,
                RentalStatusEnum.PENDING_INSURANCE,
                RentalStatusEnum.COMPLETED
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // postValue is used, so the loading flag is set even from a non-main subscribing
                // thread.
                model.isLoading.postValue(true)
            }
            .doFinally {
                model.isLoading.postValue(false)
                // Runs after success or failure alike, so the button matches the newest state; the
                // view check skips the layout once the fragment's view has been destroyed.
                if (view != null) binding.cardListBinding.moreButton.visibility = if (model.isSelecting || model.hasActiveRentals()) GONE else VISIBLE
            }
            .subscribeBy(
                RentalsErrorHandler(model),
                RentalsSuccessHandler(model)
            )
            .addTo(model.disposables)
        toolbarProvider.getHcToolbar().title.setText(resources.getString(R.string.payment_method))
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without onActivityCreated having assigned the view model, and touching
        // an unassigned lateinit would throw.
        if (this::viewModel.isInitialized)
            viewModel.disposables.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_card_details,
            container,
            false
        )
        return binding.root
    }

    /**
     * This path always passes isDefault = false, so the set-as-default item is always shown here.
     */
    override fun onMoreClicked(source: PaymentSource?, view: View) {
        showCardMenu(false, source, view)
    }

    @JvmField
    var popupWindow: PopupWindow? = null

    private val paymentSources = arrayListOf<PaymentSource>()

    /**
     * In selection mode a tap only cancels the selection; otherwise active rentals give the
     * untracked error dialog, and no rentals give the update confirmation.
     */
    override fun onCardSelected(source: PaymentSource?) {
        if (viewModel.isSelecting)
            viewModel.cancelSelection()
        else {
            if (viewModel.hasActiveRentals())
                showUpdateErrorDialog(false)
            else
                showUpdatePaymentDialog()
        }
    }


    // Consumes the back press by handing the pending source back to the selector
    override fun isEnabled(): Boolean {
        val model = viewModel
        // Without a pending selected source it returns false, so the activity pops its back stack
        // as usual.
        val source = model.selectedSource ?: return false
        model.cardSelector.select(source)
        return true
    }

    private fun showCardMenu(isDefault: Boolean, source: PaymentSource?, v: View) {
        // Only one card menu is open at a time; the previous one is closed before a new one
        // replaces it.
        if (popupWindow != null)
            popupWindow?.dismiss()
        popupWindow = PopupWindow(activity)
        popupWindow?.apply {
            val view = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater
            val layout = view.inflate(R.layout.dialog_card, null)
            setContentView(layout)
            width = WRAP_CONTENT
            height = WRAP_CONTENT
            // Focusable plus outside-touchable lets a tap outside the popup close it; the
            // transparent background keeps that touch handling working without drawing a frame.
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            layout.findViewById<TextView>(R.id.setAsDefault).apply {
                visibility = if (isDefault) GONE else VISIBLE
                setOnClickListener(SetDefaultCardListener(this@CardDetailsFragment, source))
            }
            layout.findViewById<TextView>(R.id.delete).apply {
                // Delete is offered only when the user has no active rentals.
                visibility = if (viewModel.hasActiveRentals()) GONE else VISIBLE
                setOnClickListener(ClickListener(this@CardDetailsFragment, source, 1))
            }
            showAsDropDown(v)
        }
    }

    /**
     * Not cancelable, so the dialog closes only through one of its two buttons.
     */
    private fun showUpdatePaymentDialog() {
        activity?.let {
            val tittle = getString(R.string.update_payment_title)
            AlertDialog.Builder(it, R.style.AppTheme_Dialog).apply {
                setTitle(tittle)
                setMessage(R.string.update_payment_des)
                setPositiveButton(
                    getString(R.string.update_card_yes),
                    CardDetailsDismissListener(this@CardDetailsFragment)
                )
                setNegativeButton(getString(R.string.update_card_no), DismissOnlyListener.INSTANCE)
                setCancelable(false)
            }.show()
        }
    }

    /**
     * The message starts with the title text and appends one text per flag that is exactly true;
     * null counts as false. With hasClaim and completedToday true, it reads title, then claim
     * text, then completed-today text.
     */
    private fun showUpdateErrorDialog(isTracked: Boolean) {
        activity?.let {
            var message = getString(R.string.update_error_tittle)
            if (viewModel.hasClaim.value == true)
                message += getString(R.string.update_error_claim)
            if (viewModel.hasActiveRental.value == true)
                message += getString(R.string.update_error_active_rental)
            if (viewModel.completedToday.value == true)
                message += getString(R.string.update_error_rental_completed_today)
            AlertDialog.Builder(it, R.style.AppTheme_Dialog).apply {
                setMessage(message)
                setNegativeButton("Cancel", CancelDialogListener.INSTANCE)
                setCancelable(true)
            }.show()
            // The same combined text is passed to error tracking, with isTracked forwarded
            // unchanged.
            viewModel.events.trackImportantError(message, isTracked)
        }
    }
}
