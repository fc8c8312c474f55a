/*
 * One-argument callback for a list of Address objects: it runs the first through the view model's
 * toAddress, sets location directly, then drops the Places session token.
 */
package addressconfirm;

import android.location.Address;

import androidx.lifecycle.MutableLiveData;

import com.lanletor.location.LocationResult;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Set the LiveData location of the viewModel to be the first address and clears the session token.
 */
public final class AddressResultHandler extends Lambda implements Function1 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        List it = (List) value;
        AddressConfirmViewModel model = this.viewModel;
        MutableLiveData<LocationResult> location = model.location;
        // An empty list gives null, which toAddress turns into a result with zero coordinates and
        // empty text. setValue, unlike the postValue used elsewhere, must run on the main thread.
        location.setValue(model.toAddress((Address) CollectionsKt.firstOrNull(it)));
        this.viewModel.sessionToken = null;
        return Unit.INSTANCE;
    }

    public AddressResultHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
