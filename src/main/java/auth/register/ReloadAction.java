/*
 * Zero-argument callback that holds only the view model and, when invoked, calls its onNextClicked
 * and returns Unit.
 */
package auth.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final RegisterViewModel viewModel;

    public ReloadAction(RegisterViewModel registerViewModel) {
        super(0);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onNextClicked();
        return Unit.INSTANCE;
    }
}
