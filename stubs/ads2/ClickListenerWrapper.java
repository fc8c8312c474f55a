/* Stand-in for the mobile-ads SDK's wrapper of the app's ad click listener. */
package ads2;

public final class ClickListenerWrapper implements CustomClickListener {
    public interface Listener {
        void onAdClicked();
    }

    public final Listener listener;

    public ClickListenerWrapper(Listener listener) {
        this.listener = listener;
    }
}
