package calleren;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts a click into the adapter's onOtherProviderClick callback and returns Unit.INSTANCE, since it
 * takes no arguments.
 */
public final class OtherProviderClickHandler extends Lambda implements Function0 {
    public final CalleRenAdapter adapter;

    public OtherProviderClickHandler(CalleRenAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        this.adapter.onOtherProviderClick.invoke();
        return Unit.INSTANCE;
    }
}
