/*
 * Completion callback for an instream ad's web view load, which turns the result into a loaded or
 * failed signal on the listener.
 */
package ads2;

import com.google.android.gms.internal.ads.zzcuq;

import java.util.Objects;

public final class WebViewLoadCallback implements PageLoadCallback {
    public final InstreamAdLoader instreamHolder;
    public final AdWebView webViewHolder;
    public final LoadListener listener;

    public WebViewLoadCallback(InstreamAdLoader loader, AdWebView webView, LoadListener loadListener) {
        this.instreamHolder = loader;
        this.webViewHolder = webView;
        this.listener = loadListener;
    }

    @Override
    public final void onLoadFinished(boolean isSuccess) {
        InstreamAdLoader loader = this.instreamHolder;
        AdWebView webView = this.webViewHolder;
        LoadListener loadListener = this.listener;
        // A null loader throws here, before either branch, so the listener is never notified.
        Objects.requireNonNull(loader);
        if (isSuccess) {
            // The video listener is attached only when the request supplies one and the web view
            // has a video controller; onLoaded follows either way.
            if (loader.request.videoListener != null && webView.getVideoController() != null) {
                webView.getVideoController().setVideoListener(loader.request.videoListener);
            }

            loadListener.onLoaded();
        } else {
            // A failed load is reported as INTERNAL_ERROR with a fixed message.
            loadListener.onFailed(new zzcuq(AdErrorCode.INTERNAL_ERROR, "Instream video Web View failed to load."));
        }
    }
}
