/*
 * Handles a click message from an ad web view. It reads the target URL from the message map,
 * resolves it against the view, and sends a ClickRequest carrying the view's context and ad id.
 */
package ads2;

import app.elnobex.ClickRequest;
import app.util2.AppUtils;

import java.util.Map;

public final class ClickUrlHandler implements EventHandler {
    public static final ClickUrlHandler instance = new ClickUrlHandler();

    @Override
    public final void handle(Object obj, Map map) {
        String resolve;
        // The same object is later cast to ActivityProvider and AdInfoHolder, so the caller must
        // pass a view that implements both.
        AdWebView adWebView = (AdWebView) obj;
        CloseOverlayHandler closeOverlayHandler = ClickUrlUtils.handler;
        String url = (String) map.get("");
        // With no URL, only a warning is logged and no request is sent.
        if (url == null) {
            AppUtils.logWarningMessage("URL missing from click GMSG.");
            return;
        }
        resolve = ClickUrlUtils.resolveUrl((ActivityProvider) adWebView, url);
        new ClickRequest(
                ((ActivityProvider) adWebView).getContext(),
                ((AdInfoHolder) adWebView).getAdInfo().adId,
                resolve
        ).execute();
    }
}
