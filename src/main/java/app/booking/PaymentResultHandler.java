/*
 * Turns an activity Result into payment information. On an OK result, the PaymentSource found
 * under RESULT_FROM_ACTIVITY_RESULT_POSTER becomes the only account of a new PaymentInformation
 * set on the view model. Other result codes change nothing.
 */
package app.booking;

import android.app.Activity;
import android.os.Bundle;

import kotlin.collections.CollectionsKt;

import com.welvolin.payment.data.models.PaymentAccount;
import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;
import com.welvolin.utils.android.Result;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultHandler extends Lambda<Unit> implements Function1<Result, Unit> {
  public final OfferCheckoutViewModel viewModel;

  public PaymentResultHandler(OfferCheckoutViewModel offerCheckoutViewModel) {
    super(1);
    this.viewModel = offerCheckoutViewModel;
  }

  @Override
  public Unit invoke(Result result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      Bundle extras = result.getData().getExtras();
      Object activityResultPoster = extras == null ? null : extras.get("RESULT_FROM_ACTIVITY_RESULT_POSTER");
      // A missing or differently typed extra gives a null source, which still replaces the current
      // information.
      PaymentSource paymentSource = activityResultPoster instanceof PaymentSource ? (PaymentSource) activityResultPoster : null;
      PaymentAccount paymentAccount = new PaymentAccount("", paymentSource, null);
      // setValue, unlike postValue, must be called on the main thread.
      viewModel.paymentInformation.setValue(new PaymentInformation(CollectionsKt.listOf(paymentAccount), null));
    }
    return Unit.INSTANCE;
  }

}
