package addressconfirm;

import android.util.Log;

/**
 * Sets the LiveData state with the error message and logs it.
 */
public final class ErrorMessageHandler extends be0.l_2 implements ae0.l_2 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // Posts the raw message, possibly null; the log line substitutes "" because Log.e rejects
        // null.
        this.viewModel.errorMessage.l(it.getMessage());
        String message = it.getMessage();
        Log.e("AddressConfirmation", message == null ? "" : message);
        return nd0.n_2.a;
    }

    public ErrorMessageHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
