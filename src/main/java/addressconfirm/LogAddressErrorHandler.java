package addressconfirm;

import logging.Logger;

/**
 * Logs address confirmation errors.
 */
public final class LogAddressErrorHandler extends be0.l_2 implements ae0.l_2 {
    public static final LogAddressErrorHandler instance;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // Logs the throwable with the "AddressConfirmation" tag; it has no effect on view model
        // state.
        Logger.logException(it, "it", "AddressConfirmation");
        return nd0.n_2.a;
    }

    public LogAddressErrorHandler() {
        super(1);
    }

    static {
        LogAddressErrorHandler created = new LogAddressErrorHandler();
        instance = created;
    }
}
