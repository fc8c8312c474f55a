/*
 * Stateless Throwable callback, shared through the static instance, that only writes to the
 * Android log under the "AddressConfirmation" tag and returns Unit.
 */
package addressconfirm;

import android.util.Log;

import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs location errors; an empty location is logged at info level.
 */
public final class LogLocationErrorHandler extends Lambda implements Function1 {
    public static final LogLocationErrorHandler instance;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // A NoSuchElementException is treated as no location being available and logged at info
        // level as "Empty Location". Any other error is logged at error level via toString, which
        // gives the class name and message.
        if (!(it instanceof NoSuchElementException)) {
            Log.e("AddressConfirmation", it.toString());
        } else {
            Log.i("AddressConfirmation", "Empty Location");
        }
        return Unit.INSTANCE;
    }

    public LogLocationErrorHandler() {
        super(1);
    }

    static {
       LogLocationErrorHandler created = new  LogLocationErrorHandler();

        instance = created;
    }
}
