/*
 * Runs the checkout screen. onCreateView inflates the layout, then onActivityCreated takes the
 * component from the host's CheckoutScreenParentProvider, builds the view model and helpers, and
 * wires clicks and LiveData observers. onResume asks the view model to fetch data each time the
 * screen shows. Results from the coupon and payment screens come back through onActivityResult,
 * which posts them into the view model's LiveData. The binding must exist before onActivityCreated
 * and the view model before onResume, and onDestroy clears the view model's subscriptions.
 */
package com.welvolin.bgc.checkout.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding2.CheckoutBindingBase
import app.bgc.checkout.CheckoutViewModel
import com.welvolin.bgc.checkout.di.CheckoutScreenParentProvider
import com.welvolin.discount.data.models.CouponInfo
import com.welvolin.payment.data.models.PaymentAccount
import com.welvolin.payment.data.models.PaymentInformation
import com.welvolin.payment.data.models.PaymentSource
import com.lanletor.hyrecarandroid.R
import app.bgc.flow.FlowNavigator
import app.bgc.flow.ToolbarHolder
import injection.ComponentImpl
import app.toolbar.views.ImageButtonHolder
import app.ui.widget.ToastNotifier

class CheckoutScreenFragment : Fragment() {

    /**
     * Assigned in onCreateView and read in onActivityCreated, which runs after it in the fragment
     * lifecycle.
     */
    lateinit var binding: CheckoutBindingBase

    /**
     * These six fields are set in onActivityCreated, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: ComponentImpl
    lateinit var viewModel: CheckoutViewModel
    lateinit var toolbarProvider: ToolbarHolder
    lateinit var actionButtonProvider: ImageButtonHolder
    lateinit var checkoutProvider: FlowNavigator
    lateinit var hcToast: ToastNotifier


    companion object {
        /**
         * onActivityResult branches on these two codes, and results with any other request code
         * are ignored here.
         */
        private const val ADD_COUPON_REQUEST_CODE = 1001
        private const val CHANGE_PAYMENT_REQUEST_CODE = 1002
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_screen, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets binding expressions observe the view model's LiveData while this fragment's
        // lifecycle is active.
        binding.lifecycleOwner = this

        // The hosting activity must provide the checkout dependencies
        activity!!
        // The cast throws ClassCastException when the host activity does not implement
        // CheckoutScreenParentProvider.
        val parentComponent = (activity as CheckoutScreenParentProvider).provideCheckoutScreenComponent()

        component = ComponentImpl(parentComponent)

        viewModel = component.viewModelProvider.get()

        // The helpers come from the parent component under the getter names shown, and they must
        // be assigned before the listeners and observers below can fire.
        parentComponent
            .apply {
                toolbarProvider = getCheckrHelper()
                actionButtonProvider = getFileStorage()
                checkoutProvider = getBgcCheckrNavigator()
                hcToast = getConfigStore()
            }

        viewModel.apply {
            binding.setViewModel(this)

            // The flow navigator opens the BGC coupon picker (presentFragment, request 1001) and the payment
            // screen (pushFragment, request 1002) for this fragment, so the results reach onActivityResult.
            binding.couponHint.setOnClickListener { checkoutProvider.presentFragment(this@CheckoutScreenFragment) }
            binding.hintText.setOnClickListener { checkoutProvider.pushFragment(this@CheckoutScreenFragment) }
            canSubmit.observe(this@CheckoutScreenFragment) {
                // Reads the LiveData's current value rather than the emitted one, so a null value
                // keeps the submit button disabled.
                binding.submitButton.isEnabled = viewModel.canSubmit.value ?: false
            }

            errorMessage.observe(this@CheckoutScreenFragment) {
                // Each emitted error message is shown as an error toast.
                hcToast.showError(it)
            }

        }

        // The toolbar and action button come from the host's holders, so this screen sets the
        // shared title and hides the shared button.
        toolbarProvider.toolbar.titleView.text = getString(R.string.checkout_title)
        actionButtonProvider.imageButton.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from the coupon or payment screen.
        viewModel.fetchData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only requestCode picks the branch and resultCode is not checked, so the intent extra
        // alone decides whether anything is posted.
        when (requestCode) {
            ADD_COUPON_REQUEST_CODE -> {
                val extras = intent?.extras

                // The safe cast gives null when the intent, its extras or the extra is missing or
                // is not a CouponInfo, and then nothing is posted.
                val resultFromActivityResultPoster =
                    extras?.get("RESULT_FROM_ACTIVITY_RESULT_POSTER") as? CouponInfo

                viewModel.apply {
                    resultFromActivityResultPoster?.let {
                        couponCodeLiveData.postValue(it.code)

                        // A code listed in bgcCouponCodes sets the discount to the current product
                        // price, so a price of 40 gives a discount of 40 and covers the whole
                        // price. A null price posts null.
                        if (it.code in bgcCouponCodes) {
                            discountLiveData.postValue(productPriceLiveData.value)
                        }
                    }
                }
            }
            CHANGE_PAYMENT_REQUEST_CODE -> {
                val extras = intent?.extras
                val resultFromActivityResultPoster =
                    extras?.get("RESULT_FROM_ACTIVITY_RESULT_POSTER") as? PaymentSource

                // The chosen source is wrapped as the single account of a new PaymentInformation.
                // Unlike the coupon branch, this one posts even when the cast gave a null source.
                val paymentInformation =
                    PaymentInformation(
                        listOf(
                            PaymentAccount("", resultFromActivityResultPoster, null)
                        ),
                        null
                    )
                viewModel.apply {
                    paymentInformationLiveData.postValue(paymentInformation)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The guard covers destruction before onActivityCreated assigned viewModel. clear disposes
        // the subscriptions but leaves the composite usable.
        if (::viewModel.isInitialized) {
            viewModel.compositeDisposable.clear()
        }
    }

}
