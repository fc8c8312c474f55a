package calleren;

import be0.l_2;

import nd0.n_2;

/**
 * Adapts a click into the adapter's onOtherProviderClick callback and returns n_2.a, since it
 * takes no arguments.
 */
public final class OtherProviderClickHandler extends l_2 implements ae0.a_2 {
    public final CalleRenAdapter adapter;

    public OtherProviderClickHandler(CalleRenAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        this.adapter.onOtherProviderClick.invoke();
        return n_2.a;
    }
}
