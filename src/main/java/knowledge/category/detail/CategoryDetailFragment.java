/*
 * Hosts the category detail screen. It inflates the layout, wires the list to the adapter, and
 * registers itself with the listener, which then pushes header, state and content through the
 * CategoryDetailView methods. A single integer state decides which of the progress, list, empty
 * and error views shows. Scroll position is saved as the layout manager's state plus the scroll
 * listener's Y offset and restored after layout. The view fields are assigned in onCreateView, so
 * the other methods depend on it having run.
 */
package knowledge.category.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.salesforce.android.knowledge.ui.internal.views.TintedCollapsingToolbarLayout;
import com.lanletor.hyrecarandroid.R;

import java.util.List;

import args.ArticleListArgs;
import androidx.core.content.ContextCompat;
import model.Article;
import mvp.BasePresenterView;
import recycler.BorderItemDecoration;
import recycler.ScrollPositionListener;

public final class CategoryDetailFragment extends BasePresenterView implements CategoryDetailView {

        public final CategoryDetailListener listener;

        public final CategoryDetailAdapter adapter;

        /**
         * Tracks the vertical scroll offset in scrollPositionY, which is saved and restored with
         * the layout state.
         */
        public final ScrollPositionListener scrollListener;

        public View rootView;
        public AppBarLayout appBar;
        public RecyclerView bodyList;
        public View progressView;
        public View errorView;
        public TintedCollapsingToolbarLayout collapsingToolbar;
        public ImageView headerImage;
        public View emptyView;

        public CategoryDetailFragment(CategoryDetailListener listener,
                                      CategoryDetailAdapter adapter,
                                      ScrollPositionListener scrollListener) {
            super(listener);
            this.listener = listener;
            this.adapter = adapter;
            this.scrollListener = scrollListener;
        }

        @Override
        public void onRestoreInstanceState(Bundle savedInstanceState) {
            // An empty bundle means nothing was saved, so the list and app bar are left as they
            // are.
            if (!savedInstanceState.isEmpty()) {
                Parcelable layoutState = savedInstanceState.getParcelable("layout_manager_state");
                scrollListener.scrollPositionY = savedInstanceState.getInt("scroll_position_y_state");
                // A positive saved offset means the list was scrolled, so the app bar is collapsed
                // at once, without animation, to match the restored list.
                if (scrollListener.scrollPositionY > 0) {
                    appBar.setExpanded(false, false);
                }

                // Delay scroll restore until after layout has completed
                bodyList.post(new ScrollRestoreTask(bodyList, layoutState));
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // These keys must match the ones read in onRestoreInstanceState.
            outState.putParcelable("layout_manager_state", bodyList.getLayoutManager().onSaveInstanceState());
            outState.putInt("scroll_position_y_state", scrollListener.scrollPositionY);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.knowledge_fragment_category_detail, parent, false);

            appBar = rootView.findViewById(R.id.knowledge_category_detail_app_bar_layout);
            collapsingToolbar = rootView.findViewById(R.id.knowledge_category_detail_collapse_toolbar);
            headerImage = rootView.findViewById(R.id.knowledge_category_detail_header_image);
            bodyList = rootView.findViewById(R.id.knowledge_category_detail_body);
            progressView = rootView.findViewById(R.id.knowledge_indeterminate_progress);
            emptyView = rootView.findViewById(R.id.knowledge_empty_category);
            errorView = rootView.findViewById(R.id.knowledge_error);
            Drawable divider = ContextCompat.getDrawable(rootView.getContext(), R.drawable.knowledge_background_border);

            BorderItemDecoration dividerItemDecoration = new BorderItemDecoration(divider);
            bodyList.addItemDecoration(dividerItemDecoration);
            bodyList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
            // The RecyclerView is given the adapter's recyclerAdapter; setContent notifies that
            // same object after changing the delegate's lists.
            bodyList.setAdapter(adapter.recyclerAdapter);
            bodyList.addOnScrollListener(scrollListener);
            // Request a new layout of the header once the toolbar has been set up
            collapsingToolbar.post(new LayoutRequestTask(this));
            // Attaching comes last because the presenter immediately calls setHeaderText,
            // setUpButtonVisible and showState, which need the views found above.
            listener.attachView(this);
            return rootView;
        }

        @Override
        public void onDestroyView() {
            // Halts any fling in progress before the presenter drops this view.
            bodyList.stopScroll();
            listener.detachView(this);
        }

        @Override
        public void showState(int state) {
            // For states 0 to 3 exactly one flag is true; state 2, for example, shows the empty
            // view, hides the progress and error views and makes the list INVISIBLE. The list
            // keeps its layout space, unlike the others, which become GONE.
            boolean loading = state == 0;
            boolean fetched = state == 1;
            boolean emptyFetch = state == 2;
            boolean error = state == 3;
            progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
            bodyList.setVisibility(fetched ? View.VISIBLE : View.INVISIBLE);
            emptyView.setVisibility(emptyFetch ? View.VISIBLE : View.GONE);
            errorView.setVisibility(error ? View.VISIBLE : View.GONE);

            // Whenever the list is not shown, the app bar is collapsed so the expanded header does
            // not sit over an empty area.
            if (bodyList.getVisibility() != View.VISIBLE) {
                appBar.setExpanded(false);
            }
        }

        @Override
        public void setHeaderImage(Drawable image) {
            headerImage.setImageDrawable(image);
        }

        @Override
        public void setHeaderText(String category) {
            collapsingToolbar.setTitle(category);
        }

        @Override
        public void setContent(List<Article> articles,
                               List<ArticleListArgs> categories, boolean showMore) {
            // Articles are always replaced, but categories only when the new list is non-empty, so
            // an empty result leaves earlier subcategories in place.
            adapter.articles.clear();
            adapter.articles.addAll(articles);
            adapter.recyclerAdapter.notifyDataSetChanged();
            if (categories.size() != 0) {
                adapter.categories.clear();
                adapter.categories.addAll(categories);
                adapter.recyclerAdapter.notifyDataSetChanged();
            }
            // The show more row is toggled with a one-item insert or remove at index
            // articles.size(), the position getItemViewType gives that row; if the flag is
            // unchanged, no extra notification is sent.
            boolean showMoreVisible = adapter.showMoreVisible;
            if (showMoreVisible && !showMore) {
                adapter.showMoreVisible = false;
                adapter.recyclerAdapter.notifyItemRangeRemoved(adapter.articles.size(), 1);
            } else if (!showMoreVisible && showMore) {
                adapter.showMoreVisible = true;
                adapter.recyclerAdapter.notifyItemRangeInserted(adapter.articles.size(), 1);
            }
        }

        @Override
        public Context getContext() {
            // Valid only after onCreateView has set rootView.
            return rootView.getContext();
        }

        @Override
        public Toolbar getToolbar() {
            // The toolbar is looked up on every call rather than kept in a field.
            return rootView.findViewById(R.id.knowledge_category_detail_toolbar);
        }
    }
