/*
 * Hosts a card-entry form and keeps the view model's card fields, and the card built from them, in
 * step with what the user types. onCreateView must inflate the binding before onActivityCreated
 * runs, because onActivityCreated sets the binding's lifecycle owner and view model and attaches a
 * text watcher to each of the three card fields. Each watcher writes its field into view-model
 * LiveData, rebuilds the card through createCard, and moves focus forward or back. A state-picker
 * dialog and the error observers are also set up there, and onDestroy clears the view model's
 * subscriptions.
 */
package com.welvolin.payment.entercard.views

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import payment.cardform.LastFourDigitsHandler
import payment.cardform.LogPaymentLoadedError
import payment.cardform.PaymentViewModel
import com.welvolin.payment.data.models.States
import app.di5.AppComponent
import app.di5.AppDependenciesHolder as EnterCardParentProvider
import com.shawnlin.numberpicker.NumberPicker
import com.stripe.android.model.Card
import com.lanletor.hyrecarandroid.R
import app.payment.databinding.DriverLicenseFormBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.listeners2.DialogClickListener
import app.listeners2.FragmentValueObserver
import app.listeners2.MultiValueObserver
import app.listeners2.StateObserver
import navigation.Enableable
import app.listeners4.FragmentLiveDataObserver
import app.listeners4.ViewLiveDataObserver
import app.channels.ui.SelectionClickListener
import app.toolbar.views.HcToolbarHolder

class EnterCardFragment : Fragment(), Enableable {
    lateinit var binding: DriverLicenseFormBinding
    lateinit var  component: AppComponent
    lateinit var viewModel: PaymentViewModel
    lateinit var toolbarProvider: HcToolbarHolder
    lateinit var paymentAnalytics: AnalyticsTracker
    lateinit var statePickerDialog: Dialog

    companion object {
        /**
         * Always stores false under "FROM_DETAIL"; onActivityCreated copies that value into
         * useAlternateFlow, and it also falls back to false when no arguments exist.
         */
        fun newInstance(
        ): EnterCardFragment {
            val fragment = EnterCardFragment()
            val bundle = Bundle()
            bundle.putBoolean("FROM_DETAIL", false)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Builds a card from the entered values and publishes it through the view model
    fun createCard() {
        // postValue hands the card to the main thread later, so if several posts land before
        // dispatch, observers see only the latest card.
        viewModel.card.postValue(
            Card.create(viewModel.cardNumber.value, viewModel.expMonth.value, viewModel.expYear.value, viewModel.cvc.value)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a lifecycle owner, binding expressions would not react to LiveData changes.
        binding.lifecycleOwner = this
        val hostActivity = activity!!
        // Throws ClassCastException if the host activity is not an EnterCardParentProvider.
        component = AppComponent((activity as EnterCardParentProvider).dependencies, hostActivity)

        viewModel = component.factory.get()
        toolbarProvider = component.dependencies.provideFlows()
        paymentAnalytics = component.dependencies.provideRepository()
        binding.setViewModel(viewModel)
        viewModel.useAlternateFlow = arguments?.getBoolean("FROM_DETAIL", false) ?: false

        // A null value means the last-four state is not yet known, so the payment information is
        // fetched only then; the subscription joins the disposables cleared in onDestroy.
        if (viewModel.hasNoLastFourDigits == null) {
            viewModel.disposables.add(viewModel.repository.fetchPaymentInformation()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = { LogPaymentLoadedError.INSTANCE.invoke(it) }, onSuccess = { LastFourDigitsHandler(viewModel).invoke(it) })
            )
        }

        statePickerDialog = Dialog(requireContext(), R.style.StatesDialog)

        statePickerDialog.setContentView(R.layout.dialog_state_picker)

        // Color 0 is fully transparent, so only the dialog layout itself is drawn over the screen.
        statePickerDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        statePickerDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        statePickerDialog.setCancelable(true)
        statePickerDialog.setCanceledOnTouchOutside(true)

        val statePicker = statePickerDialog.findViewById<NumberPicker>(R.id.statePicker)
        val selectText: TextView = statePickerDialog.findViewById<View>(R.id.ok) as TextView

        val cancelText: TextView = statePickerDialog.findViewById<View>(R.id.cancel) as TextView
        statePicker.typeface = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_regular)
        // With minValue 1 and maxValue equal to the list size, the picker value is one more than
        // the index of the state it shows; with 50 states, value 3 shows statesList[2].
        statePicker.minValue = 1
        statePicker.maxValue = (viewModel.stateList.items as ArrayList<*>).size


        val statesList = viewModel.stateList.items as ArrayList<States>
        statePicker.displayedValues = statesList.map { it.state }.toTypedArray()
        selectText.setOnClickListener(SelectionClickListener(this, statePicker, 1))
        cancelText.setOnClickListener {
            statePickerDialog.dismiss()
        }

        // Runs on every edit, so the card is rebuilt after each keystroke.
        binding.cardNumberEditText.addTextChangedListener {
            viewModel.cardNumber.value = it.toString(); createCard()
            if (it.toString().isNotEmpty()) {
                // Focus moves on once the field holds a complete, valid card number.
                if (Card.create(it.toString(), null, null, null).validateNumber()) {
                    binding.expDateEditText.requestFocus()
                }
            }
        }

        binding.expDateEditText.addTextChangedListener {
            // Only digits count: the first two form the month and the rest the year, so "12/25"
            // gives month 12 and year 25, "1" gives month 1 and a null year, and empty text leaves
            // both null.
            it.toString().filter(Char::isDigit).let { d -> viewModel.expMonth.value = d.take(2).toIntOrNull(); viewModel.expYear.value = d.drop(2).toIntOrNull() }; createCard()
            when {
                it.toString().isNotEmpty() -> {
                    if (it.toString().filter(Char::isDigit).length == 4) binding.cvcEditText.requestFocus()
                }
                else -> {
                    // Clearing the expiry field sends focus back to the card number.
                    binding.cardNumberEditText.requestFocus()
                }
            }
        }

        binding.cvcEditText.addTextChangedListener {
            viewModel.cvc.value = it.toString(); createCard()
            when {
                it.toString().isNotEmpty() -> {
                    // The button is on only while the code is a valid CVC for the entered card.
                    binding.submitButton.isEnabled = Card.create(viewModel.cardNumber.value, null, null, it.toString()).validateCVC()
                }
                else -> {
                    // Emptying the CVC steps focus back to the expiry date and turns the submit
                    // button off.
                    binding.expDateEditText.requestFocus()
                    binding.submitButton.isEnabled = false
                }
            }
        }

        binding.stateView.setOnClickListener(DialogClickListener(this, 2))

        // Each error stream is observed with this fragment as lifecycle owner, so updates stop
        // once the fragment is destroyed.
        viewModel.errorMessage.observe(this, StateObserver(this, 3))
        viewModel.nameErrorLive.observe(this, MultiValueObserver(this, 3))
        viewModel.addressErrorLive.observe(this, FragmentValueObserver(this, 1))
        viewModel.zipErrorLive.observe(this, FragmentLiveDataObserver(this, 2))
        viewModel.stateErrorLive.observe(this, ViewLiveDataObserver(this, 5))

        toolbarProvider.hcToolbar.title.text = resources.getString(R.string.add_a_card)
    }

    override fun isEnabled(): Boolean {
        // This has a side effect: every call clears the analytics user.
        paymentAnalytics.clearUser()
        return false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enter_card, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a fragment destroyed before onActivityCreated set the view model;
        // clearing disposes any fetch still pending.
        if (::viewModel.isInitialized) viewModel.disposables.clear()
    }
}
