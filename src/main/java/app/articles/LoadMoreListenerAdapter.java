/*
 * Forwards ScrollController's load-more callback to the fragment view's presenter, which calls
 * loadMore to fetch the next page.
 */
package app.articles;

import app.listing.ScrollController;

public final class LoadMoreListenerAdapter implements ScrollController.ScrollListener {
    public final ArticleListFragmentView fragmentView;

    public LoadMoreListenerAdapter(ArticleListFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public void onLoadMore() {
        this.fragmentView.presenter.loadMore();
    }
}
