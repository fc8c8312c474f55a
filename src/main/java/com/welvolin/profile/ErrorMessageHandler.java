/*
 * Error callback for a profile update: shows the error's message through the view model's toast
 * notifier, or the generic fallback string when the message is null, then posts false to
 * isUpdating so the busy state ends.
 */
package com.welvolin.profile;

import com.lanletor.hyrecarandroid.R;

import app.ui.widget.ToastNotifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageHandler extends Lambda implements Function1 {

  public final ProfileViewModel viewModel;

  @Override
  public final Object invoke(Object p1) {
    Throwable error = (Throwable)p1;
    ToastNotifier displayer = viewModel.messageDisplayer;
    String message = error.getMessage();
    if (message == null) {
      message = viewModel.resources.getString(R.string.some_thing_went_wrong);
    }

    displayer.showError(message);
    viewModel.isUpdating.postValue(false);
    return Unit.INSTANCE;
  }

  public ErrorMessageHandler(ProfileViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
