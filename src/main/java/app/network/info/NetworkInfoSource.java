/*
 * Supplies the current NetworkInfo, with register and unregister each taking a Context.
 */
package app.network.info;

import android.content.Context;

import model.NetworkInfo;

public interface NetworkInfoSource {
    NetworkInfo getNetworkInfo();

    void register(Context context);

    void unregister(Context context);
}
