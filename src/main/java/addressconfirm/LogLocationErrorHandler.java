package addressconfirm;

import android.util.Log;

import java.util.NoSuchElementException;

/**
 * Logs location errors; an empty location is logged at info level.
 */
public final class LogLocationErrorHandler extends be0.l_2 implements ae0.l_2 {
    public static final LogLocationErrorHandler instance;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // NoSuchElementException means no location was available; that is expected and logged only
        // at info level.
        if (!(it instanceof NoSuchElementException)) {
            Log.e("AddressConfirmation", it.toString());
        } else {
            Log.i("AddressConfirmation", "Empty Location");
        }
        return nd0.n_2.a;
    }

    public LogLocationErrorHandler() {
        super(1);
    }

    static {
       LogLocationErrorHandler created = new  LogLocationErrorHandler();

        instance = created;
    }
}
