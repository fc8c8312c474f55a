/*
 * Callback for a LocationResult that posts it to location only while location has no value, so it
 * never replaces one already delivered.
 */
package addressconfirm;

import com.lanletor.location.LocationResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the location LiveData if no location is set yet.
 */
public final class SetLocationIfEmptyHandler extends Lambda implements Function1 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        LocationResult it = (LocationResult) value;
        // The check reads the delivered value only; a result still pending from postValue counts
        // as empty.
        if (this.viewModel.location.getValue() == null) {
            this.viewModel.location.postValue(it);
        }
        return Unit.INSTANCE;
    }

    public SetLocationIfEmptyHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
