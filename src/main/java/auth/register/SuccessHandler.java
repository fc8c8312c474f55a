/*
 * Success callback that finishes the flow through the view model's router when the emitted Boolean
 * is true.
 */
package auth.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuccessHandler extends Lambda implements Function1 {
    public final RegisterViewModel viewModel;

    public SuccessHandler(RegisterViewModel registerViewModel) {
        super(1);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke(Object bool) {
        Boolean isSuccess = (Boolean) bool;
        // A null value throws a NullPointerException here. A false value is accepted and does
        // nothing.
        Intrinsics.checkNotNullExpressionValue(isSuccess, "isSuccess");
        if (isSuccess.booleanValue()) {
            this.viewModel.router.finishAndDispatch();
        }
        return Unit.INSTANCE;
    }
}
