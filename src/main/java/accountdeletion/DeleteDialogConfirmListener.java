/*
 * Dialog button handler that starts the account deletion. It records the click for Heap, reports a
 * skip event to the flow listener, then subscribes to the token repository's fetchCurrent
 * Completable as the deletion request. The request runs on the IO scheduler and its callbacks on
 * the main thread: DeleteAccountErrorHandler on failure, DeleteAccountSuccessHandler on
 * completion. The resulting subscription goes into the view model's disposables.
 */
package accountdeletion;

import android.content.DialogInterface;

import app.callbacks.ActionDispatcher;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.setttings.DelMyAccountFragment;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

public final class DeleteDialogConfirmListener
  implements DialogInterface.OnClickListener {
  public final DelMyAccountFragment fragment;

  public DeleteDialogConfirmListener(DelMyAccountFragment delMyAccountFragment) {
    this.fragment = delMyAccountFragment;
  }

  @Override public void onClick(DialogInterface dialogInterface, int n) {
    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(
      dialogInterface, n);
    DelMyAccountFragment delMyAccountFragment = this.fragment;
    delMyAccountFragment.getViewModel().deletionFlow.onSkip();
    DeleteAccountViewModel deleteAccountViewModel = delMyAccountFragment.getViewModel();
    // Sends the deletion request in the background and handles the result on the main thread.
    Completable deleteRequest = deleteAccountViewModel.profileRepository.fetchCurrent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ActionDispatcher(deleteAccountViewModel, 1)).doFinally(NoOpRunnable.instance);
    // subscribeBy takes the error callback before the completion callback, so the order of these
    // two handler arguments decides which one runs for each outcome.
    DisposableKt.addTo(SubscribersKt.subscribeBy(deleteRequest, new DeleteAccountErrorHandler(deleteAccountViewModel), new DeleteAccountSuccessHandler(deleteAccountViewModel)), deleteAccountViewModel.disposables);
  }
}
