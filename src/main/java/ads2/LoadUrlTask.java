/*
 * The ad web view is looked up from the holder's bridge payload when the task runs, not when it is
 * created, so a client set after construction is still found.
 */
package ads2;

import android.net.Uri;
import app.registry2.DataBridge;
import app.util2.AppUtils;

// Passes a GMSG URI to the AdWebViewClient of the ad web view.
public final class LoadUrlTask implements Runnable {
	public final WebViewHolder holder;
	public final String url;

	public LoadUrlTask(WebViewHolder holder, String url) {
		this.holder = holder;
		this.url = url;
	}

	@Override
	public final void run() {
		WebViewHolder w = this.holder;
		String u = this.url;
		DataBridge b = w.bridge;
		Uri parsed = Uri.parse(u);
		// The payload is cast to AdWebView without a check, so the bridge must carry one.
		AdWebViewClient client = ((AdWebView) b.payload).getAdWebViewClient();
		if (client == null) {
			AppUtils.logErrorMessage("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
		} else {
			client.dispatchGmsg(parsed);
		}
	}
}
