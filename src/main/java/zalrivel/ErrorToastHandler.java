/*
 * An error callback that shows the throwable's message as an error toast and then records the
 * failed additional documentation in analytics. When the message is null, it shows the generic
 * something-went-wrong string from the view model's resources instead.
 */
package zalrivel;

import app.ui.widget.ToastNotifier;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastHandler extends Lambda implements Function1 {
    public final ZalriVelViewModel viewModel;

    public ErrorToastHandler(ZalriVelViewModel zalriVelViewModel) {
        super(1);
        this.viewModel = zalriVelViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        // Throws at once if the error itself is null.
        Intrinsics.checkNotNullParameter(error, "it");
        ToastNotifier toastNotifier = this.viewModel.messageDisplayer;
        String message = error.getMessage();
        // Only a null message is replaced; an empty message is shown as it is.
        if (message == null) {
            message = this.viewModel.resources.getString(com.lanletor.hyrecarandroid.R.string.some_thing_went_wrong);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(com.welvolin.profile.R.string.some_thing_went_wrong)");
        }
        toastNotifier.showError(message);
        // The failure is tracked after the toast, whichever message was used.
        this.viewModel.loader.trackAdditionalDocumentationFailed();
        return Unit.INSTANCE;
    }
}
