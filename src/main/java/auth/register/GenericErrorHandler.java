/*
 * Error callback that turns a Throwable into a user-facing message, using the view model's
 * resources, and shows it through the view model's preferences object.
 */
package auth.register;

import app.support3.ErrorMessages;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenericErrorHandler extends Lambda implements Function1 {
    public final RegisterViewModel viewModel;

    public GenericErrorHandler(RegisterViewModel registerViewModel) {
        super(1);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke(Object th) {
        Throwable throwable = (Throwable) th;
        // A null argument throws a NullPointerException. The Unit return value is only there to
        // satisfy Function1.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        String errorMessage = ErrorMessages.getErrorMessage(throwable, this.viewModel.resources);
        this.viewModel.preferences.showError(errorMessage);
        return Unit.INSTANCE;
    }
}
