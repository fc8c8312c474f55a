/*
 * A runnable that checks connectivity with NetworkManager.isOnline and, only when online,
 * constructs a gy.a_2 from the stored context.
 */
package app.delegate;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;

public final class OnlineCheckTask implements Runnable {

    public final Context context;

    public OnlineCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (NetworkManager.isOnline(context)) {
            new gy.a_2(context);
        }
    }
}
