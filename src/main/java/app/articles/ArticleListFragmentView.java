/*
 * Android view for the article list. It inflates the layout, wires the RecyclerView to the adapter
 * and ScrollController, and attaches itself to the presenter, which then drives it through the
 * ArticleListView calls. Scrolling near the end reaches LoadMoreListenerAdapter, which calls
 * presenter.loadMore; the presenter answers with setLoadMoreEnabled, refresh and setViewState. The
 * adapter holds the very list passed to showArticles, so the presenter's in-place changes appear
 * after refresh. Scroll state is saved and restored across recreation through the layout manager
 * and the controller's scrollPositionY.
 */
package app.articles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.salesforce.android.knowledge.ui.internal.views.TintedCollapsingToolbarLayout;
import com.lanletor.hyrecarandroid.R;

import java.util.List;

import androidx.core.content.ContextCompat;
import app.listing.BorderItemDecoration;
import app.listing.ScrollController;
import app.listing.ScrollState;
import app.model.Article;
import app.screens.FragmentViewBase;

public final class ArticleListFragmentView extends FragmentViewBase implements ArticleListView {
    private static final String STATE_LAYOUT_MANAGER = "layout_manager_state";
    private static final String STATE_SCROLL_POSITION = "scroll_position_y_state";
    public final ArticleListAdapter adapter;
    public AppBarLayout appBarLayout;
    public RecyclerView articleList;
    public TintedCollapsingToolbarLayout collapsingToolbar;
    public View emptyView;
    public View errorView;
    public ImageView headerImage;
    public View progressView;
    public View rootView;
    public final ArticleListController presenter;
    public final ScrollController scrollHelper;

    public ArticleListFragmentView(ArticleListController presenter, ArticleListAdapter adapter, ScrollController scrollHelper) {
        super(presenter);
        this.presenter = presenter;
        this.adapter = adapter;
        this.scrollHelper = scrollHelper;
    }

    @Override
    public void setViewState(int state) {
        // State 1 shows the list, 2 the empty view and 3 the error view, and any other value hides
        // all three. The list is kept INVISIBLE rather than GONE. The progress view is only hidden
        // here, never shown.
        boolean z = true;
        this.articleList.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        this.emptyView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        this.errorView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        if (this.progressView.getVisibility() != View.VISIBLE) {
            z = false;
        }
        if (z) {
            this.progressView.setVisibility(View.GONE);
        }
        if (state == 2 || state == 3) {
            this.appBarLayout.setExpanded(false);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean loadingEnabled) {
        // The footer row and the scroll trigger are switched together, so the footer appears only
        // when scrolling can load more.
        this.adapter.setLoadingFooter(loadingEnabled);
        this.scrollHelper.loadMoreEnabled = loadingEnabled;
    }

    @Override
    public void showArticles(List<Article> articles) {
        ArticleListAdapter articleAdapter = this.adapter;
        // Stores the caller's list itself, so later in-place changes to it appear on the next
        // refresh.
        articleAdapter.articles = articles;
        articleAdapter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.knowledge_fragment_article_list, container, false);
        this.rootView = view;
        this.articleList = (RecyclerView) view.findViewById(R.id.knowledge_article_list_body);
        this.emptyView = view.findViewById(R.id.knowledge_empty_category);
        this.headerImage = (ImageView) view.findViewById(R.id.knowledge_article_list_header_image);
        this.appBarLayout = (AppBarLayout) view.findViewById(R.id.knowledge_article_list_app_bar_layout);
        this.collapsingToolbar = (TintedCollapsingToolbarLayout) view.findViewById(R.id.knowledge_article_list_collapse_toolbar);
        this.errorView = view.findViewById(R.id.knowledge_error);
        this.progressView = view.findViewById(R.id.knowledge_indeterminate_progress);
        ScrollController scrollController = this.scrollHelper;
        scrollController.loadMoreThreshold = 2;
        scrollController.listener = new LoadMoreListenerAdapter(this);
        Drawable borderDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.knowledge_background_border);
        BorderItemDecoration borderDecorator = new BorderItemDecoration(borderDrawable);
        this.articleList.addItemDecoration(borderDecorator);
        // The list uses the ScrollController's layout manager, the same object whose state
        // onSaveInstanceState saves.
        this.articleList.setLayoutManager(this.scrollHelper.layoutManager);
        this.articleList.setAdapter(this.adapter.recyclerAdapter);
        this.articleList.addOnScrollListener(this.scrollHelper);
        // All content views start hidden until the presenter's first setViewState.
        this.articleList.setVisibility(View.INVISIBLE);
        this.emptyView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
        // Posted so the toolbar's requestLayout runs after onCreateView has returned.
        this.collapsingToolbar.post(new RequestLayoutTask(this));
        // Attach must come last, because it calls setHeaderImage, setHeaderText, showArticles and
        // the rest, which use the fields looked up above.
        this.presenter.attach(this);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Halts any ongoing fling before the presenter lets go of this view.
        this.articleList.stopScroll();
        this.presenter.detach(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelable(STATE_LAYOUT_MANAGER, this.articleList.getLayoutManager().onSaveInstanceState());
        bundle.putInt(STATE_SCROLL_POSITION, this.scrollHelper.scrollPositionY);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // An empty bundle carries neither key, so restoring is skipped.
        if (!savedInstanceState.isEmpty()) {
            final Parcelable layoutManagerState = savedInstanceState.getParcelable(STATE_LAYOUT_MANAGER);
            ScrollState scrollState = this.scrollHelper;
            scrollState.scrollPositionY = savedInstanceState.getInt(STATE_SCROLL_POSITION);
            // A saved offset above 0 means the list was scrolled, so the app bar is collapsed at
            // once, without animation.
            if (this.scrollHelper.scrollPositionY > 0) {
                this.appBarLayout.setExpanded(false, false);
            }
            // The layout manager state is applied in a later main-thread pass through post, not
            // immediately.
            this.articleList.post(new Runnable() {
                @Override
                public final void run() {
                    ArticleListFragmentView.this.articleList.getLayoutManager().onRestoreInstanceState(layoutManagerState);
                }
            });
        }
    }

    @Override
    public void setHeaderImage(Drawable headerImage) {
        this.headerImage.setImageDrawable(headerImage);
    }

    @Override
    public Context getContext() {
        return this.rootView.getContext();
    }

    @Override
    public Toolbar getToolbar() {
        // Looked up on each call rather than cached in a field.
        return (Toolbar) this.rootView.findViewById(R.id.knowledge_article_list_toolbar);
    }

    @Override
    public void refresh() {
        this.adapter.refresh();
    }

    @Override
    public void setHeaderText(String categoryLabel) {
        this.collapsingToolbar.setTitle(categoryLabel);
    }
}
