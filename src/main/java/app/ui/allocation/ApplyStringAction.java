/*
 * Deferred zero-argument action that hands its captured string to the fragment's applyValue when
 * invoked and returns Unit; the fragment and string are fixed at construction, so every call
 * applies the same value.
 */
package app.ui.allocation;

import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyStringAction extends Lambda implements Function0 {
    public ApplyStringAction(final PayDistributionEditFragment fragment, final String value) {
        super(0);
        this.fragment = fragment;
        this.value = value;
    }

    public final PayDistributionEditFragment fragment;
    public final String value;

    @Override
    public final Object invoke() {
        PayDistributionEditFragment fragment = this.fragment;
        String value = this.value;
        fragment.applyValue(value);
        return Unit.INSTANCE;
    }
}
