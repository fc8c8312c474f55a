/*
 * Kotlin function that shows a Throwable's message as an error toast through the view model's
 * notifier. When the message is null, it shows the view model's generic error text instead.
 */
package app.belsaro;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastErrorHandler extends Lambda<Unit> implements Function1<Throwable,  Unit> {
    public final BelsaroIntroViewModel viewModel;

     public ToastErrorHandler(BelsaroIntroViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
    @Override
    public final Unit invoke(Throwable it) {
        viewModel.hcToast.showError(it.getMessage()!=null?it.getMessage():viewModel.genericErrorMessage );
        return Unit.INSTANCE;
    }
}
