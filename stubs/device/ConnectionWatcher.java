// Stand-in (help-centre SDK, not served): tells its listener when the network connection comes or goes (connectivity broadcasts).
package device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import util.NetworkUtils;

public final class ConnectionWatcher extends BroadcastReceiver {
    public interface Listener {
        void onConnectionChanged(boolean connected);
    }

    public final Context context;
    public final Listener listener;

    ConnectionWatcher(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        listener.onConnectionChanged(NetworkUtils.isOnline(context));
    }

    public void stop() {
        context.unregisterReceiver(this);
    }

    public static final class Builder {
        public Context context;
        public Listener listener;

        public ConnectionWatcher build() {
            return new ConnectionWatcher(context, listener);
        }
    }
}
