/* Stand-in for the mobile-ads SDK's paid-event callback (the interstitial passes none). */
package ads2;

public final class EventCallback implements AdManagerCallback {
    public final Object listener;

    public EventCallback(Object listener) {
        this.listener = listener;
    }
}
