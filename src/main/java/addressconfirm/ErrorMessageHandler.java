/*
 * One-argument callback for a Throwable that publishes its message to the view model's
 * errorMessage and writes it to the Android log.
 */
package addressconfirm;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the LiveData state with the error message and logs it.
 */
public final class ErrorMessageHandler extends Lambda implements Function1 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // errorMessage receives the raw message, which may be null, while the log call below gets
        // an empty string in its place.
        this.viewModel.errorMessage.postValue(it.getMessage());
        String message = it.getMessage();
        Log.e("AddressConfirmation", message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public ErrorMessageHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
