package zalrivel;

import app.ui.widget.ToastNotifier;

import be0.l_2;

import j3.a0_2;

import nd0.n_2;

/**
 * Error path for a document submit: shows a toast and records the failure in analytics.
 */
public final class ErrorToastHandler extends l_2 implements ae0.l_2 {
    public final ZalriVelViewModel viewModel;

    public ErrorToastHandler(ZalriVelViewModel zalriVelViewModel) {
        super(1);
        this.viewModel = zalriVelViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        a0_2.e(error, "it");
        ToastNotifier toastNotifier = this.viewModel.messageDisplayer;
        String message = error.getMessage();
        // Uses a generic string resource when the exception has no message, so the toast always
        // has text.
        if (message == null) {
            message = this.viewModel.resources.getString(com.lanletor.hyrecarandroid.R.string.some_thing_went_wrong);
            a0_2.d(message, "resources.getString(com.welvolin.profile.R.string.some_thing_went_wrong)");
        }
        toastNotifier.showError(message);
        this.viewModel.loader.onSubmitFailed();
        return n_2.a;
    }
}
