/*
 * Screen for entering a discount coupon code. onCreateView inflates the data-bound layout and
 * forces upper-case input. onActivityCreated builds an EnterDiscountComponent from the host
 * activity's parent component, takes the CouponViewModel, toolbar holder and HcRes, binds the view
 * model and sets the toolbar title to the configured screen name. onDestroy clears the view
 * model's disposables.
 */
package com.welvolin.discount.enterdiscount.views

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.databinding.AbstractCouponInputBinding
import com.heapanalytics.android.internal.HeapInternal
import com.lanletor.coremodule.core.HcRes
import com.lanletor.hyrecarandroid.R
import coupon.flow.CouponViewModel
import injection.EnterDiscountComponent
import injection.ScreenComponentProvider as EnterDiscountParentProvider
import java.util.Objects
import app.toolbar.views.HcToolbarHolder

class EnterDiscountFragment : Fragment() {

    companion object {



    }

    /**
     * binding is assigned in onCreateView and the rest in onActivityCreated; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var enterDiscountComponent: EnterDiscountComponent
    lateinit var viewModel: CouponViewModel
    lateinit var toolbarProvider: HcToolbarHolder
    lateinit var hcRes: HcRes
    lateinit var binding: AbstractCouponInputBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<AbstractCouponInputBinding>(inflater,
            R.layout.fragment_enter_discount, container, false)
        // The += builds a copy of the existing filter array with AllCaps appended, so filters set
        // in the layout are kept.
        binding.couponInput.filters += InputFilter.AllCaps()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        val hostActivity = activity!!
        // The host activity must implement the parent-provider interface or this cast throws
        // ClassCastException; a null parentComponent throws NullPointerException.
        val parentComponent = Objects.requireNonNull((activity as EnterDiscountParentProvider).parentComponent)
        enterDiscountComponent = EnterDiscountComponent(parentComponent, hostActivity)
        viewModel = enterDiscountComponent.viewModelProvider.get()
        toolbarProvider = Objects.requireNonNull(parentComponent.hcToolbarHolder,
            "Cannot return null from a non-@Nullable component method")
        hcRes = Objects.requireNonNull(parentComponent.hcRes,
            "Cannot return null from a non-@Nullable component method")
        binding.viewModel = viewModel
        HeapInternal.suppress_android_widget_TextView_setText(toolbarProvider.hcToolbar.title,
            viewModel.couponInputConfig.screen_name)
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is only set in onActivityCreated, so this guard avoids a crash when the
        // fragment is destroyed before that ran.
        if (::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
    }

}
