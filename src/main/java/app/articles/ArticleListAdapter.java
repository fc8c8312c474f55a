/*
 * Presents a list of articles in a RecyclerView, with an optional loading row after the last
 * article. Positions 0 to size-1 are articles (view type 0), and position size is the footer (type
 * 1) when hasLoadingFooter is set. getItemCount, getItemViewType, getItemId and onBindViewHolder
 * all compare position with articles.size() to make this split. Icons and clicks go to the
 * ArticleListener, and setLoadingFooter adds or removes the footer row with matching
 * notifications.
 */
package app.articles;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.salesforce.android.knowledge.ui.internal.views.ArticleItemView;
import com.lanletor.hyrecarandroid.R;

import java.util.Collections;
import java.util.List;

import app.listing.AdapterBase;
import app.model.Article;

public final class ArticleListAdapter extends AdapterBase<RecyclerView.ViewHolder> {
    /**
     * The caller assigns this list directly. The empty default keeps size() calls valid before any
     * articles arrive.
     */
    public List<Article> articles = Collections.emptyList();
    public boolean hasLoadingFooter;
    public final ArticleListener listener;

    public interface ArticleListener {
        Drawable getArticleDrawable(Article article);

        void onArticleClicked(Article article);
    }

    public ArticleListAdapter(ArticleListener listener) {
        this.listener = listener;
        // With stable ids, getItemId's value is the row identity, so it must stay the same for the
        // same article across refreshes.
        this.recyclerAdapter.setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.knowledge_article_item, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == 1) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.knowledge_loading_more_items, parent, false);
            // The footer needs no binding, so it reuses the plain holder.
            return new ItemViewHolder(view2);
        } else {
            throw new IllegalArgumentException("Unknown item type");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position size is the footer, which has nothing to bind.
        if (position != this.articles.size()) {
            final Article article = this.articles.get(position);
            ArticleItemView itemView = (ArticleItemView) holder.itemView;
            itemView.a(article, this.listener.getArticleDrawable(article));
            // Captures this row's article, so a recycled view gets a fresh listener for its new
            // article on each bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ArticleListAdapter.this.listener.onArticleClicked(article);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == this.articles.size() ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        // The footer's id is the layout resource id, a constant. Each article's id is the hash of
        // getId(), so the same id string gives the same row id after a refresh.
        return position == this.articles.size() ? R.layout.knowledge_loading_more_items : this.articles.get(position).getId().hashCode();
    }

    @Override
    public int getItemCount() {
        return this.articles.size() + (this.hasLoadingFooter ? 1 : 0);
    }

    public void setLoadingFooter(boolean displayFooter) {
        int lastItemPos = this.articles.size();
        // Only a change of state notifies anything; showing a footer that is already shown, or
        // hiding a hidden one, returns with no effect. With 5 articles the footer sits at position
        // 5, and it is inserted or removed there.
        if (!displayFooter || this.hasLoadingFooter) {
            if (!displayFooter && this.hasLoadingFooter) {
                this.recyclerAdapter.notifyItemRemoved(lastItemPos);
                this.hasLoadingFooter = false;
                return;
            }
            return;
        }
        this.hasLoadingFooter = true;
        // The footer is a single extra row after the articles.
        this.recyclerAdapter.notifyItemRangeInserted(lastItemPos, 1);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
