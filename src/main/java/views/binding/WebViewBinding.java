/*
 * Abstract base holding the error text, progress bar and web view of the web layout; the 0 passed
 * to ViewDataBinding declares no observed local fields.
 */
package views.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final TextView errorText;

    public final ProgressBar progressBar;

    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, TextView errorText, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, 0);
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.webView = webView;
    }

}
