/* Stand-in for the mobile-ads SDK's wrapper of the app's reward listener. */
package ads2;

import android.os.IBinder;

public final class RewardListenerWrapper implements AdEventCallback {
    public interface Listener {
        void onRewarded(AdEvent event);
    }

    public final Listener listener;

    public RewardListenerWrapper(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        listener.onRewarded(adEvent);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
