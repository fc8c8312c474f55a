package tosmodel;

import android.util.Log;

import app.user.update.TosViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The accept request's error path: the failure is tracked and logged, and the screen stays open.
 */
public final class TosAcceptErrorHandler extends Lambda implements Function1 {
    public final TosViewModel viewModel;

    public TosAcceptErrorHandler(TosViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        viewModel.analytics.tosFailed();
        Log.e("TosViewModel", "Accepting the terms failed", (Throwable) error);
        return Unit.INSTANCE;
    }
}
