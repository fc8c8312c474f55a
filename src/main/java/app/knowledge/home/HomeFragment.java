/*
 * Screen for the knowledge category list that renders what the presenter pushes through HomeView.
 * onCreateView binds the views and adapter and then attaches the presenter, which starts loading;
 * onDestroyView detaches it. showCategories replaces the whole list, while hideCategory and
 * showExpandedCategory remove or insert the single summary row after a header and animate its
 * arrow. The scroll position travels through saveState and restoreState.
 */
package app.knowledge.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.knowledge.ui.internal.home.ScrollToTopLayoutManager;
import com.lanletor.hyrecarandroid.R;

import java.util.List;

import base.BaseFragment;
import category.ArticleListArgs;
import functions.Consumer;
import model.ArticleGroup;

public final class HomeFragment extends BaseFragment implements HomeView {
    public View rootView;
    public View progressView;
    public RecyclerView recyclerView;
    public View errorView;
    public View networkErrorView;
    public final CategoryPresenter presenter;
    public final CategoryAdapter adapter;

    public HomeFragment(CategoryPresenter presenter, CategoryAdapter adapter) {
        this.presenter = presenter;
        this.adapter = adapter;
    }

    @Override
    public int getBackgroundColor() {
        // Returns a colour resource id, not a colour value.
        return android.R.color.transparent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        this.rootView = inflater.inflate(R.layout.knowledge_fragment_home, container, false);
        this.progressView = this.rootView.findViewById(R.id.knowledge_indeterminate_progress);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.knowledge_category_list);
        this.errorView = this.rootView.findViewById(R.id.knowledge_error);
        this.networkErrorView = this.rootView.findViewById(R.id.knowledge_network_error);
        this.rootView.findViewById(R.id.knowledge_home_close).setOnClickListener(new CloseClickListener(this));
        this.rootView.findViewById(R.id.knowledge_home_search).setOnClickListener(new SearchClickListener(this));
        this.recyclerView.setLayoutManager(new ScrollToTopLayoutManager(this.rootView.getContext()));
        this.recyclerView.setAdapter(this.adapter.adapter);
        // Attached last because attach starts loading, and later callbacks call showState and
        // showCategories, which need the views found above.
        this.presenter.attach(this);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        this.recyclerView.stopScroll();
        // detach clears the presenter's view reference and cancels its pending category requests,
        // so late callbacks find no view to update.
        this.presenter.detach(this);
    }

    @Override
    public void saveState(Bundle state) {
        state.putParcelable("layout_manager_state", this.recyclerView.getLayoutManager().onSaveInstanceState());
    }

    @Override
    public void restoreState(Bundle state) {
        // An empty bundle means nothing was saved, so restoring is skipped and the layout manager
        // keeps its current position.
        if (!state.isEmpty()) {
            Parcelable layoutState = state.getParcelable("layout_manager_state");
            this.recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
        }
    }

    @Override
    public Context getContext() {
        // Valid only after onCreateView has set rootView.
        return this.rootView.getContext();
    }

    @Override
    public void showCategories(List<ArticleListArgs> categories) {
        CategoryAdapter categoryAdapter = this.adapter;
        // Clearing also drops any summary row, which is why the presenter sends the expanded
        // category again after calling this.
        categoryAdapter.items.clear();
        categoryAdapter.items.addAll(categories);
        categoryAdapter.adapter.notifyDataSetChanged();
    }

    @Override
    public void hideCategory(ArticleListArgs category) {
        Object position = this.adapter.positionOf(category).value;
        if (position != null) {
            int index = (Integer) position;
            this.animateArrow(index, false);
            CategoryAdapter categoryAdapter = this.adapter;
            Object current = categoryAdapter.positionOf(category).value;
            if (current != null) {
                int next = ((Integer) current) + 1;
                // Only a summary row (type 2) directly below the header is removed; with the
                // header at 4 and its summary at 5, item 5 goes and later rows shift up by one.
                if (next < categoryAdapter.items.size() && categoryAdapter.getItemViewType(next) == 2) {
                    categoryAdapter.items.remove(next);
                    categoryAdapter.adapter.notifyItemRangeRemoved(next, 1);
                }
            }
        }
    }

    @Override
    public void showExpandedCategory(final ArticleListArgs category, final ArticleGroup group) {
        this.adapter.positionOf(category).ifPresent(new Consumer() {
            @Override
            public final void accept(Object value) {
                Integer position = (Integer) value;
                HomeFragment.this.animateArrow(position, true);
                CategoryAdapter categoryAdapter = HomeFragment.this.adapter;
                // A null group means the articles are not cached yet, so only the arrow turns and
                // the list scrolls, with no summary row added.
                if (group != null) {
                    Object current = categoryAdapter.positionOf(category).value;
                    if (current != null) {
                        // Placed right after the header because CategoryAdapter binds a summary by
                        // reading its header at position minus one; a header at 2 puts the group
                        // at 3.
                        int insertAt = ((Integer) current) + 1;
                        categoryAdapter.items.add(insertAt, group);
                        categoryAdapter.adapter.notifyItemRangeInserted(insertAt, 1);
                    }
                }

                HomeFragment.this.recyclerView.scrollToPosition(position);
            }
        });
    }

    // 0: loading, 1: categories, 3: error, 4: network error
    @Override
    public void showState(int state) {
        this.progressView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        this.recyclerView.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        this.errorView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        this.networkErrorView.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
    }

    public void animateArrow(int position, boolean expanded) {
        // Null when the header is off screen; no animation runs then, and the next bind sets the
        // rotation from isExpanded.
        CategoryViewHolder holder = (CategoryViewHolder) this.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            float rotation = expanded ? 180.0F : 0.0F;
            View arrow = holder.dropdownIcon;
            arrow.setPivotY((float)(arrow.getHeight() / 2));
            arrow.setPivotX((float)(arrow.getWidth() / 2));
            // With a single target value the rotation animates from its current angle to 0 or 180
            // degrees over 400 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", new float[]{rotation});
            animator.setDuration(400L);
            animator.start();
        }

    }
}
