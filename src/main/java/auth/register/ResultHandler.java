/*
 * Result callback that sends the view model's navigator back when a result arrives with code -1.
 */
package auth.register;

import com.welvolin.utils.android.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultHandler extends Lambda implements Function1 {
    public final RegisterViewModel viewModel;

    public ResultHandler(RegisterViewModel registerViewModel) {
        super(1);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke(Object result) {
        Result result2 = (Result) result;
        Intrinsics.checkNotNullParameter(result2, "result");
        // Only code -1 triggers navigation and every other code is ignored. A null result throws a
        // NullPointerException first.
        if (result2.getResultCode() == -1) {
            this.viewModel.navigator.navigateBack();
        }
        return Unit.INSTANCE;
    }
}
