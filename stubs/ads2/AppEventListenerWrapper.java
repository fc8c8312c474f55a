/* Stand-in for the mobile-ads SDK's wrapper of the app's app-event listener. */
package ads2;

public final class AppEventListenerWrapper implements AppEventListener {
    public interface Listener {
        void onAppEvent(String name, String data);
    }

    public final Listener listener;

    public AppEventListenerWrapper(Listener listener) {
        this.listener = listener;
    }
}
