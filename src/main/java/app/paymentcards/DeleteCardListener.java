/*
 * Confirm button handler for deleting a payment card from the card details screen. It reports the
 * delete event, then starts the repository's delete request with a loading flag around it. It
 * subscribes with separate error and success consumers and adds the subscription to the view
 * model's disposables. The dialog is dismissed right after the request starts, without waiting for
 * its result.
 */
package app.paymentcards;

import android.content.DialogInterface;

import app.bgc.checkout.DispatchingConsumer;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.payment.carddetails.views.CardDetailsFragment;
import com.welvolin.payment.data.models.PaymentSource;

import cardlist.CardListViewModel;
import cardlist.DeleteErrorConsumer;
import cardlist.DeleteSuccessConsumer;
import cardlist.LoadingFinishedAction;

import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

public final class DeleteCardListener implements DialogInterface.OnClickListener {
    public final PaymentSource card;
    public final CardDetailsFragment fragment;

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        CardDetailsFragment fragment = this.fragment;
        PaymentSource card = this.card;
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(p0, p1);
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(card, "$source");
        CardListViewModel viewModel = fragment.getViewModel();
        String id = card.getId();
        Intrinsics.checkNotNullParameter(id, "id");
        // The event is reported before the request starts, so it is logged even if the delete
        // later fails.
        viewModel.events.onDeleteCard(id);
        // Runs the request off the main thread; the loading flag is raised on subscribe and cleared when it finishes.
        Completable completable = viewModel.paymentRepository.deletePaymentSource(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new DispatchingConsumer(viewModel, 3)).doFinally(new LoadingFinishedAction(viewModel, 0));
        // This is only a null check on the chain; the message text is what gets reported if it
        // were null.
        Intrinsics.checkNotNullExpressionValue(completable,
                "paymentRepository.deletePaymentSource(id)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doOnSubscribe {\n                isLoading.postValue(true)\n            }\n            .doFinally {\n                isLoading.postValue(false)\n            }");
        // Failure goes to DeleteErrorConsumer. Success goes to DeleteSuccessConsumer, which is
        // given the id of the deleted card.
        DisposableKt.addTo(SubscribersKt.subscribeBy(completable, new DeleteErrorConsumer(viewModel), new DeleteSuccessConsumer(viewModel, id)),
                viewModel.disposables);
        // Dismissing the dialog does not cancel the request, whose subscription stays in the view
        // model's disposables.
        p0.dismiss();
    }

    public DeleteCardListener(CardDetailsFragment fragment, PaymentSource card) {
        this.fragment = fragment;
        this.card = card;
    }
}
