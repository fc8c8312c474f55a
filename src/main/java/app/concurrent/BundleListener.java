/*
 * Callback that receives a string together with a Bundle in one call.
 */
package app.concurrent;

import android.os.Bundle;

public interface BundleListener {
    void onBundle(String str, Bundle bundle);
}
