/*
 * Click handler that makes a card the default payment source from the card details screen. It
 * reports the event and starts the repository's set-default request with loading tracked around
 * it. The result goes to the set-default success and error consumers, and the subscription is kept
 * in the view model's disposables. The fragment's popup, if there is one, is closed at once
 * without waiting for the result.
 */
package app.paymentcards;

import android.view.View;
import android.widget.PopupWindow;

import app.bgc.checkout.ResetFlagTask;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.payment.carddetails.views.CardDetailsFragment;
import com.welvolin.payment.data.models.PaymentSource;

import cardlist.CardListViewModel;
import cardlist.SetDefaultErrorConsumer;
import cardlist.SetDefaultSuccessConsumer;

import actions.LoadingStartedAction;

import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

public final class SetDefaultCardListener implements View.OnClickListener {
    public final PaymentSource card;
    public final CardDetailsFragment fragment;

    @Override
    public final void onClick(View p0) {
        CardDetailsFragment fragment = this.fragment;
        PaymentSource card = this.card;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(p0);
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(card, "$source");
        CardListViewModel viewModel = fragment.getViewModel();
        String id = card.getId();
        Intrinsics.checkNotNullParameter(id, "id");
        // Reported before the request starts, so the event is logged even when the call fails.
        viewModel.events.onSetDefaultCard(id);
        // Runs the request off the main thread; the loading flag is raised on subscribe and cleared when it finishes.
        Completable completable = viewModel.paymentRepository.setDefaultPaymentSource(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingStartedAction(viewModel, 2)).doFinally(new ResetFlagTask(viewModel, 2));
        // This is only a null check; it does not change the chain.
        Intrinsics.checkNotNullExpressionValue(completable,
                "paymentRepository.setDefaultPaymentSource(id)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doOnSubscribe {\n                isLoading.postValue(true)\n            }\n            .doFinally {\n                isLoading.postValue(false)\n            }");
        // The success consumer is given the id of the card that was made default.
        DisposableKt.addTo(SubscribersKt.subscribeBy(completable, new SetDefaultErrorConsumer(viewModel), new SetDefaultSuccessConsumer(viewModel, id)),
                viewModel.disposables);
        // The field can be null, hence the check; the request keeps running either way.
        PopupWindow popupWindow = fragment.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public SetDefaultCardListener(CardDetailsFragment fragment, PaymentSource card) {
        this.fragment = fragment;
        this.card = card;
    }
}
