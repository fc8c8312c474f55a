/*
 * No-argument callback that only calls showSsn on the view model's FlowNavigator and returns Unit.
 */
package addressconfirm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Refresh action handler.
 */
public final class RefreshActionHandler extends Lambda implements Function0 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.router.showSsn();
        return Unit.INSTANCE;
    }

    public RefreshActionHandler(AddressConfirmViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
