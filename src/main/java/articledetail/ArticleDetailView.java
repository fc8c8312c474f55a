// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java):
// the article detail scene's view: the article page (the tree's ArticleWebView) under a toolbar
// whose up button goes back; it shows the article once its details are loaded.
package articledetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanletor.hyrecarandroid.R;
import com.salesforce.android.knowledge.ui.ArticleConfiguration;
import com.salesforce.android.knowledge.ui.ArticleWebView;

import base.BaseFragment;
import base.BaseView;
import config.ClientConfig;
import formatter.ContentFormatter;
import formatter.FooterFormatter;
import model.ArticleDetails;
import navigation.ArticleNavigator;
import promise.Promise;
import render.DefaultArticleLoadCallback;
import service.ArticleService;

/**
 * Fragment for one help article, driven by its presenter's details promise. presenter.details must
 * already exist when the view is created, which the presenter's onEnter does, or the subscribe in
 * onCreateView fails on null. The loading state shows first; the promise's value loads the web
 * view, and its error shows the error view.
 */
public final class ArticleDetailView extends BaseFragment implements BaseView {
    public final ArticleDetailPresenter presenter;
    public View rootView;
    public ArticleWebView webView;
    public View progressView;
    public View errorView;
    public Promise.ValueListener<ArticleDetails> shower;

    public ArticleDetailView(ArticleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        rootView = inflater.inflate(R.layout.knowledge_fragment_article_detail, container, false);
        webView = rootView.findViewById(R.id.knowledge_article_webview);
        progressView = rootView.findViewById(R.id.knowledge_indeterminate_progress);
        errorView = rootView.findViewById(R.id.knowledge_error);
        Toolbar toolbar = rootView.findViewById(R.id.knowledge_article_toolbar);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // Back goes through the help scene stack of the presenter's host, not the fragment back
        // stack.
        toolbar.setNavigationOnClickListener(v -> presenter.model.host.sceneStack.goBack());
        ((TextView) rootView.findViewById(R.id.knowledge_article_title)).setText(presenter.model.article.getTitle());
        webView.setOnLinkSelectedListener(new ArticleNavigator(presenter.model.host, this));
        // Loading is shown until the promise reports a value or an error.
        showState(0);
        shower = (source, details) -> show(details);
        presenter.details.subscribe(shower);
        presenter.details.onError(e -> showState(3));
        return rootView;
    }

    void show(ArticleDetails details) {
        // A value that arrives after onDestroyView finds rootView null and is dropped, so nothing
        // loads into the torn-down page.
        if (rootView == null) return;
        // Each load builds a fresh service and configuration from the host's user session and its
        // community URL.
        ArticleService service = new ArticleService(presenter.model.host.userSession,
                new ClientConfig(presenter.model.host.userSession.communityUrl));
        ArticleConfiguration.Builder builder = new ArticleConfiguration.Builder(service);
        builder.contentFormatter = new ContentFormatter(null);
        builder.footerFormatter = new FooterFormatter(null);
        builder.loadCallback = new DefaultArticleLoadCallback();
        webView.loadArticle(details, new ArticleConfiguration(builder));
        showState(1);
    }

    /** 0: loading, 1: the article, 3: error. */
    public void showState(int state) {
        // Each state shows one view: 1 hides progress and error and shows the page; any unlisted
        // number, such as 2, hides all three. The page turns INVISIBLE, not GONE, so it keeps its
        // layout space.
        progressView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        webView.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        errorView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
    }

    @Override
    public Context getContext() {
        // Valid only between onCreateView and onDestroyView, since rootView is null outside them.
        return rootView.getContext();
    }
}
