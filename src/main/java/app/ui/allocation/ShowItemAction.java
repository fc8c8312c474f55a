/*
 * Deferred action that asks the fragment to scroll to the item at the captured index when invoked,
 * returning Unit; the index is fixed at construction.
 */
package app.ui.allocation;

import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowItemAction extends Lambda implements Function0 {
    public ShowItemAction(final PayDistributionEditFragment fragment, final int index) {
        super(0);
        this.fragment = fragment;
        this.index = index;
    }

    public final PayDistributionEditFragment fragment;
    public final int index;

    @Override
    public final Object invoke() {
        PayDistributionEditFragment fragment = this.fragment;
        int index = this.index;
        fragment.scrollToItem(index);
        return Unit.INSTANCE;
    }
}
