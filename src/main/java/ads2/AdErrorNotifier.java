/*
 * Turns adapter load failures into failure callbacks on one listener: loadError builds an error
 * record from the adapter class name and the error code, and notifyError wraps that record in a
 * zzcrd with an error code picked by a flag before calling onFailure.
 */
package ads2;

import com.google.android.gms.internal.ads.zzcrd;

public final class AdErrorNotifier {
    public final AdapterHolder config;
    public final LoadCallback listener;
    public boolean destroyed;

    public AdErrorNotifier(AdapterHolder adInternalData, LoadCallback eventListener) {
        this.config = adInternalData;
        this.listener = eventListener;
        this.destroyed = false;
    }

    public final void loadError(int errorCode) {
        // Once destroyed is true, load errors are dropped and the listener is not called.
        if (!this.destroyed) {
            String mediationAdapterClassName = AdapterErrors.formatMessage(this.config.adapterClassName, errorCode);
            notifyError(new AdErrorInfo(errorCode, mediationAdapterClassName, "undefined", null, null));
        }
    }

    public final void notifyError(AdErrorInfo adError) {
        // Defaults to INTERNAL_ERROR, and switches to NO_FILL only when the
        // REPORT_NO_FILL_ON_ERROR flag reads true.
        ErrorCode errorCode = ErrorCode.INTERNAL_ERROR;
        BooleanFlag flag = Flags.REPORT_NO_FILL_ON_ERROR;
        if (ClientSingletons.INSTANCE.flagValues.get(flag).booleanValue()) {
            errorCode = ErrorCode.NO_FILL;
        }
        this.listener.onFailure(new zzcrd(errorCode, adError));
    }
}
