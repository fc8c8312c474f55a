/*
 * A WebView that keeps a shared live-WebView counter in Services and refuses work once destroyed.
 * The constructor increments the counter and pins the client, and releaseCounter decrements it at
 * most once, reached from destroyWebView or finalize. destroy() only marks the view, hands it to
 * the client and loads a blank page, while destroyWebView runs the platform destroy on the default
 * executor. Load, script, draw, lifecycle and touch calls check isDestroyed first.
 */
package ads2;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import common.Logger;
import core.Services;

public class AdWebView extends BaseWebView implements WebViewHost {
    /**
     * Client given to the constructor; destroy() stores this view in its webView field.
     */
    public final AdWebViewClient client;

    /**
     * Set once the counter has been decremented, so it is never decremented twice for one view.
     */
    public boolean cleanedUp;
    /**
     * Set by destroy() and read through the synchronized isDestroyed() by the guarded overrides.
     */
    public boolean destroyed;

    public AdWebView(Context context, AdWebViewClient webViewClient) {
        super(context);
        // Paired with releaseCounter: each constructed view counts once until destroyWebView or
        // finalization.
        Services.INSTANCE.runtimeState.webViewCount.incrementAndGet();
        this.client = webViewClient;
        // Goes to the superclass directly because this class's own setWebViewClient does nothing.
        super.setWebViewClient(webViewClient);
    }

    // The client is fixed in the constructor; later replacements are ignored.
    @Override
    public void setWebViewClient(WebViewClient client) {
    }

    private synchronized void releaseCounter() {
        if (!cleanedUp) {
            cleanedUp = true;
            Services.INSTANCE.runtimeState.webViewCount.decrementAndGet();
        }
    }

    public synchronized void destroyWebView() {
        Logger.i("Destroying WebView!");
        releaseCounter();
        // The counter is released first, then the platform destroy is posted to
        // AppExecutors.DEFAULT rather than run inline.
        AppExecutors.DEFAULT.execute(() -> super.destroy());
    }

    // Hook for subclasses; called with true from finalize when the view was never destroyed.
    public void stopWebViewLoading(final boolean cleared) {
    }

    @Override
    public final synchronized void destroy() {
        // Repeated calls return early, so the blank-page load happens at most once.
        if (this.isDestroyed()) return;
        this.destroyed = true;
        this.client.webView = this;
        // The subclass hook gets false here; finalize passes true for views never destroyed.
        stopWebViewLoading(false);
        Logger.i("Initiating WebView self destruct sequence in 3...");
        Logger.i("Loading blank page in WebView, 2...");
        try {
            // super.loadUrl is needed because this class's loadUrl would refuse now that destroyed
            // is true.
            super.loadUrl("about:blank");
        } catch (UnsatisfiedLinkError e) {
            // The native-link failure is reported and logged, not rethrown.
            Services.INSTANCE.runtimeState.reportException(e, "AdWebViewImpl.loadUrlUnsafe");
            Logger.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final synchronized void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        if (this.isDestroyed()) {
            Logger.w("#004 The webview is destroyed. Ignoring action.");
            if (resultCallback != null) {
                // Callers still get a callback, with null, so they are not left waiting on a
                // result.
                resultCallback.onReceiveValue(null);
            }
        } else {
            super.evaluateJavascript(script, resultCallback);
        }
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            synchronized (this) {
                if (!this.isDestroyed())
                    stopWebViewLoading(true);
                // Runs whether or not the view was destroyed; super.finalize still runs in the
                // finally block.
                this.releaseCounter();
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public final synchronized void loadData(String data, String mime, String encoding) {
        if (this.isDestroyed()) {
            Logger.w("#004 The webview is destroyed. Ignoring action.");
        } else {
            super.loadData(data, mime, encoding);
        }
    }

    @Override
    public final synchronized void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String history) {
        if (this.isDestroyed()) {
            Logger.w("#004 The webview is destroyed. Ignoring action.");
        } else {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, history);
        }
    }

    @Override
    public final synchronized void loadUrl(String url) {
        if (this.isDestroyed()) {
            Logger.w("#004 The webview is destroyed. Ignoring action.");
        } else {
            super.loadUrl(url);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.isDestroyed())
            return;

        super.onDraw(canvas);
    }

    @Override
    public void onPause() {
        if (this.isDestroyed())
            return;

        super.onPause();
    }

    @Override
    public void onResume() {
        if (this.isDestroyed())
            return;

        super.onResume();
    }

    @Override
    public void stopLoading() {
        if (this.isDestroyed())
            return;

        super.stopLoading();
    }

    public final synchronized boolean isDestroyed() {
        return this.destroyed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A destroyed view reports every touch as unhandled.
        return !this.isDestroyed() && super.onTouchEvent(event);
    }

}
