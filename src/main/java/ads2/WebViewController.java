/*
 * Creates an ArWebView for an activity and loads HTML through it. If construction fails, the error
 * is logged rather than thrown and webView stays null. loadHtml then logs an error and returns.
 */
package ads2;

import android.app.Activity;
import android.webkit.WebView;

import app.util2.AppUtils;

public final class WebViewController {
	public ArWebView webView;

	public final void initialize(final Activity context, final WebView webView) {
		try {
			this.webView = new ArWebView(context);
		} catch (final RuntimeException ex) {
			final String value = String.valueOf(ex);
			AppUtils.logErrorMessage(new StringBuilder(value.length() + 46).append(" Failed to initialize the internal ArWebView: ").append(value).toString());
		}
	}

	public final void loadHtml(final String s, final String s2) {
		if (webView == null) {
			AppUtils.logErrorMessage("ArWebView is not initialized.");
			return;
		}
		ArWebView.getWebView().loadDataWithBaseURL(s, s2, "text/html", "UTF-8", null);
	}

}
