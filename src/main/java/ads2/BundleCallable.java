/*
 * A single Callable whose kind picks both the job and the type that target must have. Kind 0 reads
 * the signal JSON flag, turns the array into a Bundle with the source's context, and returns it
 * wrapped as a BundleSignal. A flag that is empty or fails to parse gives null. Any other kind
 * asks the AdIdInfoTask's fetcher for info using the task's context.
 */
package ads2;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

import util2.AdLog;

public final class BundleCallable implements Callable {
    public final Object target;
    // 0 builds a bundle signal from a flag; any other value fetches ad id info
    public final int kind;

    @Override
    public final Object call() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        switch (this.kind) {
            case 0: {
                // With kind 0, target must be a BundleSignalSource, or this cast throws
                // ClassCastException.
                BundleSignalSource source = (BundleSignalSource) this.target;
                Flag flag = Flags.signalJson;
                String json = ClientRegistry.INSTANCE.flags.get(flag);
                // TextUtils.isEmpty is true for both null and a zero-length value, so a missing
                // flag skips parsing and returns null.
                boolean empty = TextUtils.isEmpty(json);
                BundleSignal signal = null;
                if (!empty) {
                    JSONArray array;
                    try {
                        array = new JSONArray(json);
                    } catch (JSONException e) {
                        // A malformed array is logged and gives null instead of an exception, so
                        // callers must handle a null result.
                        AdLog.error("JSON parsing error", e);
                        return signal;
                    }
                    Bundle bundle = BundleSignalSource.toBundle(source.context, array);
                    signal = new BundleSignal(bundle);
                }
                return signal;
            }
            default: {
                // With any kind other than 0, target must be an AdIdInfoTask; exceptions from
                // fetch propagate as declared.
                AdIdInfoTask task = (AdIdInfoTask) this.target;
                return task.fetcher.fetch(task.context);
            }
        }
    }

    public BundleCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
