package providerselection;

import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Same target as OtherProviderClickFunction: it calls otherCalleRenOnClick on the receiver
 * fragment.
 */
public final class OtherProviderClickFunctionAlt extends FunctionReferenceImpl implements Function0 {
    public OtherProviderClickFunctionAlt(Object obj) {
        super(0, obj, SelectCalleRenFragment.class, "otherCalleRenOnClick", "otherCalleRenOnClick()V", 0);
    }

    @Override
    public Object invoke() {
        // The receiver has to be a SelectCalleRenFragment, or this cast throws.
        SelectCalleRenFragment.accessOtherCalleRenOnClick((SelectCalleRenFragment) this.receiver);
        return Unit.INSTANCE;
    }
}
