/*
 * Runnable that the fragment posts after setup to request a fresh layout of its collapsing
 * toolbar.
 */
package knowledge.category.detail;

public final class LayoutRequestTask implements Runnable {
    public final CategoryDetailFragment fragment;

    public LayoutRequestTask(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.collapsingToolbar.requestLayout();
    }
}
