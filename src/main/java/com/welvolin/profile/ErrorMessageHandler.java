package com.welvolin.profile;

import com.lanletor.hyrecarandroid.R;

import app.ui.widget.ToastNotifier;

/**
 * Shows the error message, falling back to a generic string resource when there is none, and
 * always clears isUpdating so the screen leaves its updating state.
 */
public final class ErrorMessageHandler extends be0.l_2 implements ae0.l_2 {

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
    viewModel.isUpdating.l(false);
    return nd0.n_2.a;
  }

  public ErrorMessageHandler(ProfileViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
