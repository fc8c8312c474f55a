/*
 * Closes an ad web view's overlay when a GMSG asks for it. The overlay host, if there is one, is
 * told that closing is under way. Then the primary overlay is closed, or else the fallback one, or
 * else a warning is logged.
 */
package ads2;

import java.util.Map;

public final class CloseOverlayHandler implements GmsgHandler {
    @Override
    public final void handle(Object target, Map params) {
        // The target must be an AdWebView, or this cast throws ClassCastException.
        AdWebView webView = (AdWebView) target;

        if (webView.getOverlayHost() != null) {
            webView.getOverlayHost().onOverlayClosing();
        }

        overlays.AdOverlay overlay = webView.getAdOverlay();
        if (overlay != null) {
            overlay.close();
        } else {
            overlay = webView.getFallbackOverlay();
            if (overlay != null) {
                overlay.close();
            } else {
                util.AdLog.warn("A GMSG tried to close something that wasn't an overlay.");
            }
        }
    }
}
