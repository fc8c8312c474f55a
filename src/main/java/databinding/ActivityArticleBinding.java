package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.welvolin.uikit.main.HcToolbar;

/**
 * Base binding for the help-article layout: the toolbar, the article's web view and the progress
 * view shown until the page has loaded.
 */
public abstract class ActivityArticleBinding extends ViewDataBinding {
    public final WebView articleWebview;
    public final View progressView;
    public final HcToolbar toolbar;

    public ActivityArticleBinding(Object _bindingComponent, View _root, WebView articleWebview, View progressView, HcToolbar toolbar) {
        // Zero is passed because this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.articleWebview = articleWebview;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }
}
