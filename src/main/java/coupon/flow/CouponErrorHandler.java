/*
 * Handles a failed coupon request by logging the throwable's message under the EnterDiscount tag,
 * then showing the localized invalid-coupon text as an error through the view model's notifier. It
 * returns Unit, as a Kotlin Function1 must.
 */
package coupon.flow;

import app.ui.widget.ToastNotifier;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import logging.ErrorLogger;

import kotlin.Unit;

public final class CouponErrorHandler extends Lambda implements Function1 {

    public final CouponViewModel viewModel;

    public CouponErrorHandler(CouponViewModel couponsViewModel) {
        super(1);
        this.viewModel = couponsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable; any other type throws ClassCastException here.
        Throwable error = (Throwable) obj;
        ErrorLogger.logError("EnterDiscount", error.getMessage());
        CouponViewModel couponsViewModel = this.viewModel;
        ToastNotifier toast = couponsViewModel.messageDisplay;
        String string = couponsViewModel.resources.getString(R.string.invalid_coupon);
        Intrinsics.checkNotNullExpressionValue(string, "res.getString(R.string.invalid_coupon)");
        toast.showError(string);
        return Unit.INSTANCE;
    }
}
