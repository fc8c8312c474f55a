package addressconfirm;

import logging.Logger;

/**
 * Error helper for onClickNearMe.
 */
public final class LogNearMeErrorHandler extends be0.l_2 implements ae0.l_2 {
    public static final LogNearMeErrorHandler instance;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // Stateless singleton that only logs near-me lookup failures; the view model is not
        // touched.
        Logger.logException(it, "it", "ERROR OnClickNearMe");
        return nd0.n_2.a;
    }

    public LogNearMeErrorHandler() {
       super(1);
    }

    static {
        LogNearMeErrorHandler created = new LogNearMeErrorHandler();
        instance = created;
    }
}
