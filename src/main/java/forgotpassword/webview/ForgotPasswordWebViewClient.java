/*
 * Drives the fragment's webViewProgressBar from a WebView's load events. The bar is made visible
 * when a page starts loading and hidden once the page's content is committed for drawing.
 */
package forgotpassword.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.belsaro.R;
import com.belsaro.ui.features.connection.authentication.forgotpassword.ForgotPasswordFragment;

public final class ForgotPasswordWebViewClient extends WebViewClient {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onPageCommitVisible(WebView webView, String str) {
        super.onPageCommitVisible(webView, str);
        // getView returns null when the fragment has no view, so the bar is looked up only when a
        // view exists and the call is otherwise a no-op.
        ProgressBar progressBar = (ProgressBar) (this.fragment.getView() != null ? this.fragment.getView().findViewById(R.id.webViewProgressBar) : null);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // Uses the same null-safe lookup as onPageCommitVisible.
        ProgressBar progressBar = (ProgressBar) (this.fragment.getView() != null ? this.fragment.getView().findViewById(R.id.webViewProgressBar) : null);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public ForgotPasswordWebViewClient(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }
}
