/*
 * Runnable the fragment view posts to request a fresh layout of its collapsing toolbar.
 */
package app.articles;

public final class RequestLayoutTask implements Runnable {
    public final ArticleListFragmentView fragmentView;

    public RequestLayoutTask(ArticleListFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public void run() {
        this.fragmentView.collapsingToolbar.requestLayout();
    }
}
