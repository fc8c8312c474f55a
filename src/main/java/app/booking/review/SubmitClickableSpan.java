/*
 * A clickable text span that fetches the prospective contract for the checkout view model's car
 * and current promo code. The call runs on the io scheduler and its result is delivered on the
 * main thread; CallbackAdapter runs when it subscribes and ResetFlagRunnable once it ends by
 * success, error or disposal. Errors go to BookingErrorMessageHandler and success to
 * NonBlankQueryHandler, and the subscription is added to the view model's disposables so it is
 * disposed with them.
 */
package app.booking.review;

import android.text.style.ClickableSpan;
import android.view.View;

import app.booking.BookingErrorMessageHandler;
import app.booking.NonBlankQueryHandler;
import app.booking.OfferCheckoutViewModel;
import app.booking.ResetFlagRunnable;

import io.reactivex.schedulers.Schedulers;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.review.views.ReviewBookingFragment;

import io.reactivex.rxkotlin.SubscribersKt;

import app.map.DisposableHelper;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.bgc.data.CallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickableSpan extends ClickableSpan {

    public final ReviewBookingFragment fragment;

    public SubmitClickableSpan(ReviewBookingFragment reviewBookingFragment) {
        this.fragment = reviewBookingFragment;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, view);
        Intrinsics.checkNotNullParameter(view, "widget");
        OfferCheckoutViewModel viewModel = this.fragment.getViewModel();
        Single single = viewModel.bookingFlowRepository.getProspectiveContract(viewModel.carId, viewModel.promoCode.getValue()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new CallbackAdapter(viewModel, 0)).doFinally(new ResetFlagRunnable(viewModel, 0));
        Intrinsics.checkNotNullExpressionValue(single,
                "bookingFlowRepository.getProspectiveContract(carId, promoCode.value)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doOnSubscribe { isRequestBooking.postValue(true) }\n            .doFinally { isRequestBooking.postValue(false) }");
        // subscribeBy takes the error handler first and the success handler second.
        DisposableHelper.addTo(SubscribersKt.subscribeBy(single, new BookingErrorMessageHandler(viewModel), new NonBlankQueryHandler(viewModel)), viewModel.disposables);
    }
}
