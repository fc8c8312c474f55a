/*
 * Kotlin function that shows a Throwable's message as an error toast, or the view model's generic
 * error text when that message is null. onUserCreated uses it when a profile token update fails.
 */
package app.belsaro;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileErrorHandler extends Lambda<Unit> implements Function1<Throwable,  Unit> {
    public final BelsaroIntroViewModel viewModel;

     public ProfileErrorHandler(BelsaroIntroViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
    @Override
    public final Unit invoke(Throwable it) {
        viewModel.hcToast.showError(it.getMessage()!=null?it.getMessage():viewModel.genericErrorMessage );
        return Unit.INSTANCE;
    }
}
