// Stand-in (help-centre SDK, not served): an article page's web client: a link the user follows goes to the link opener.
package render;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import config.ClientConfig;

public class LinkAwareWebViewClient extends WebViewClient {
    public interface LinkOpener {
        void openLink(Uri uri);
    }

    public final ClientConfig clientConfig;
    public LinkOpener linkOpener;

    public LinkAwareWebViewClient(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return open(request.getUrl());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return open(Uri.parse(url));
    }

    private boolean open(Uri uri) {
        if (linkOpener == null) return false;
        linkOpener.openLink(uri);
        return true;
    }
}
