/*
 * Handles a click on the coupon input by fetching the entered code through the view model's coupon
 * repository. The request runs on the IO scheduler and delivers on the main thread. It shows
 * progress on subscribe and hides it when the call ends, then routes the outcome to an error
 * handler or a validator. The subscription is registered with the view model's disposables.
 */
package app.discount;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.rxkotlin.DisposableKt;

import app.ui.databinding.CouponInputBinding;

import io.reactivex.schedulers.Schedulers;

import coupon.CouponSource;

import coupon.flow.CouponErrorHandler;
import coupon.flow.CouponValidator;
import coupon.flow.CouponViewModel;
import coupon.flow.HideProgressAction;
import coupon.flow.ShowProgressConsumer;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that requests the coupon info for the entered discount.
 */
public final class DiscountClickListener implements View.OnClickListener {

  public interface DiscountScreen {}

  public final DiscountScreen screen;

  public DiscountClickListener(DiscountScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void onClick(View view) {
    // Runs before anything else, so the click reaches Heap even when no view model is bound.
    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
    // screen must be a CouponInputBinding or this cast throws; with no view model bound, the click
    // does nothing further.
    final CouponViewModel viewModel = ((CouponInputBinding) screen).viewModel;
    if (viewModel != null) {
      final CouponSource discountRepository = viewModel.couponRepository;
      // A null code is sent as an empty string rather than skipped.
      final String discount = viewModel.couponCode.getValue();
      // doFinally hides progress after success, error or disposal alike. Each click starts its own
      // request.
      final Single discountSingle = discountRepository
          .fetchCoupon(discount == null ? "" : discount)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(new ShowProgressConsumer(viewModel))
          .doFinally(new HideProgressAction(viewModel));
      Intrinsics.checkNotNullExpressionValue(discountSingle,
          "discountRepository.getCouponInfo(discount.value ?: \"\")\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doOnSubscribe { isLoading.postValue(true) }\n            .doFinally { isLoading.postValue(false) }");
      // subscribeBy takes the error handler before the success handler. Adding the result to
      // viewModel.disposables lets disposing that container cancel a request still in flight.
      DisposableKt.addTo(SubscribersKt.subscribeBy(discountSingle,
          new CouponErrorHandler(viewModel), new CouponValidator(viewModel)), viewModel.disposables);
    }
  }
}
