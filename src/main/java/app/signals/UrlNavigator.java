/*
 * Opens a navigation URL through the ads client when one is set, and otherwise through each
 * configured fallback URL template.
 */
package app.signals;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import ads2.AdsClient;
import ads2.FallbackConfig;

import app.elnobex.WebOpener;

import java.util.List;

public final class UrlNavigator {
  public boolean enabled;
  public FallbackConfig fallbackUrls;
  public final Context context;
  public AdsClient client;

  public UrlNavigator(final Context context, final AdsClient adsClient) {
    fallbackUrls = null;
    this.context = context;

    client = adsClient;
    fallbackUrls = new FallbackConfig();
  }

  public void navigate(final String url) {
    if (!isEnabled()) {
      return;
    }
    String urlToProcess = url;
    // A null URL is treated as empty, so fallbacks still open with an empty placeholder.
    if (url == null) {
      urlToProcess = "";
    }
    // if ads client is present, then delegate dispatch to that.
    if (client != null) {
      client.dispatch(urlToProcess, null, 3);
    } else if (fallbackUrls.enabled) {
      final List<String> urls = fallbackUrls.urls;
      if (urls != null) {
        for (String fallbackUrl : urls) {
          if (!TextUtils.isEmpty(fallbackUrl)) {
            // Each non-empty template gets the encoded URL in place of {NAVIGATION_URL}; for
            // example, "a b" becomes "a%20b". Every template is opened, not only the first.
            String encodedUrl = Uri.encode(urlToProcess);
            fallbackUrl = fallbackUrl.replace("{NAVIGATION_URL}", encodedUrl);

            final WebOpener webOpener = AppRuntime.instance.webOpener;
            WebOpener.openUrl(context, "", fallbackUrl);
          }
        }
      }
    }
  }

  public boolean isEnabled() {
    // True when a client exists and its status flag is set, or when fallbacks are enabled.
    return (client != null && client.getStatus().flag) || fallbackUrls.enabled;
  }

  /** returns true if navigation is not enabled or the enabled flag is set */
  public boolean isSuppressed() {
    return !isEnabled() || enabled;
  }
}
