package providerselection;

import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference that calls the fragment's otherCalleRenOnClick on the fragment passed
 * in as receiver.
 */
public final class OtherProviderClickFunction extends FunctionReferenceImpl implements Function0 {
    public OtherProviderClickFunction(Object obj) {
        super(0, obj, SelectCalleRenFragment.class, "otherCalleRenOnClick", "otherCalleRenOnClick()V", 0);
    }

    @Override
    public Object invoke() {
        // The receiver has to be a SelectCalleRenFragment, or this cast throws.
        SelectCalleRenFragment.accessOtherCalleRenOnClick((SelectCalleRenFragment) this.receiver);
        return Unit.INSTANCE;
    }
}
