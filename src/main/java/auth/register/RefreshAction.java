/*
 * Zero-argument callback that advances the register flow by calling the view model's onNextClicked
 * and returning Unit. It holds no state beyond the view model reference.
 */
package auth.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final RegisterViewModel viewModel;

    public RefreshAction(RegisterViewModel registerViewModel) {
        super(0);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onNextClicked();
        return Unit.INSTANCE;
    }
}
