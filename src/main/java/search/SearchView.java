// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge search scene's view: a search field (searched on the keyboard's search action) over
// the matching articles; an article opens in the article scene, the up button goes back.
package search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.lanletor.hyrecarandroid.R;
import com.salesforce.android.knowledge.ui.internal.views.ArticleItemView;

import java.util.List;

import base.BaseFragment;
import base.BaseView;
import model.Article;

/**
 * A fragment that sends search terms to the presenter and draws the presenter's article list. The
 * presenter holds the results and the searched flag, so a newly created view redraws them at once.
 */
public final class SearchView extends BaseFragment implements BaseView {
    public final SearchPresenter presenter;
    public View rootView;
    public EditText field;
    public LinearLayout results;
    public View emptyView;

    public SearchView(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        rootView = inflater.inflate(R.layout.knowledge_fragment_search, container, false);
        field = rootView.findViewById(R.id.knowledge_search_field);
        results = rootView.findViewById(R.id.knowledge_search_results);
        emptyView = rootView.findViewById(R.id.knowledge_empty_category);
        Toolbar toolbar = rootView.findViewById(R.id.knowledge_search_toolbar);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> presenter.host.sceneStack.goBack());
        // Searches on the keyboard's search action or on an Enter key-down from a hardware key
        // event. Any other action returns false so default handling continues. Input that is only
        // whitespace, such as "  ", trims to empty and is consumed without a search.
        field.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) return false;
            String term = field.getText().toString().trim();
            if (!term.isEmpty()) presenter.search(term);
            return true;
        });
        // Registering here lets a search that finishes later reach this view through
        // presenter.view.
        presenter.view = this;
        // searched is false before the first search, so the empty view stays hidden until a search
        // comes back with no articles.
        showResults(presenter.results, presenter.searched);
        return rootView;
    }

    public void showResults(List<Article> articles, boolean searched) {
        // Results that arrive after onDestroyView has cleared rootView are dropped.
        if (rootView == null) return;
        // The rows are rebuilt from scratch on every call, so showing the same results again adds
        // no duplicate rows.
        results.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        for (Article article : articles) {
            ArticleItemView row = (ArticleItemView) inflater.inflate(R.layout.knowledge_article_item, results, false);
            row.a(article, presenter.host.viewFactory.createArticleIcon(rootView.getContext(), article));
            row.setOnClickListener(v -> presenter.host.sceneStack.openArticleDetail(article));
            results.addView(row);
        }
        // If searched is true and the list has zero articles, the empty view shows. If searched is
        // false, it stays gone even for an empty list.
        emptyView.setVisibility(searched && articles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Unregisters only itself, so a newer view that has already registered stays attached.
        if (presenter.view == this) presenter.view = null;
        rootView = null;
    }

    @Override
    public Context getContext() {
        return rootView.getContext();
    }
}
