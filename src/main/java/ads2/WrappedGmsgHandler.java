/*
 * Forwards a message's map to a delegate handler, passing the stored target in place of the
 * incoming object.
 */
package ads2;

import java.util.Map;

public final class WrappedGmsgHandler implements EventHandler {

    public final EventHandler<? super AdData> delegate;
    public final AdTarget target;

    public WrappedGmsgHandler(AdTarget adTarget, EventHandler eventHandler) {
        this.target = adTarget;
        this.delegate = eventHandler;
    }

    @Override
    public final void handle(Object obj, Map map) {
        WebViewHost webViewHost = (WebViewHost) obj;
        // The delegate always receives the target given at construction, whatever object arrived.
        this.delegate.handle(this.target, map);
    }
}
