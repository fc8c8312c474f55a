/*
 * Base holder that carries the shared listener and a typed item, which the adapter assigns before
 * calling a bind method; four nested holders cover the adapter's row kinds. The article and
 * subcategory holders render their item and pass it to the listener on click. The show more holder
 * forwards its clicks without an item, and the header holder adds no behavior. Each click handler
 * first reports the click to Heap's capture hook, then calls the listener.
 */
package knowledge.category.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.salesforce.android.knowledge.ui.internal.views.ArticleItemView;
import com.lanletor.hyrecarandroid.R;

import args.ArticleListArgs;
import model.Article;

public abstract class CategoryViewHolder<T> extends RecyclerView.ViewHolder {

        /**
         * View type of article rows, shared with the adapter's getItemViewType and
         * onCreateViewHolder.
         */
        public static final int DEFAULT_VIEW_TYPE = 0;

        public final CategoryDetailListener listener;

        /**
         * Null until the adapter binds a row; click handlers read the last bound item, so a
         * recycled holder reports its current row.
         */
        public T item;

        public CategoryViewHolder(CategoryDetailListener listener,
                                  View itemView) {
            super(itemView);
            this.listener = listener;
        }

        /**
         * Class for displaying an article item and handling clicks
         */
        public static final class ArticleHolder extends CategoryViewHolder<Article> implements View.OnClickListener {

            public ArticleHolder(CategoryDetailListener listener,
                                 ArticleItemView itemView) {
                super(listener, itemView);
                // The holder registers itself once at creation as the click handler for its whole
                // row.
                itemView.setOnClickListener(this);
            }

            public void bindArticle() {
                // The icon is requested from the listener on every bind.
                Article article = item;
                ((ArticleItemView) itemView).a(article, listener.getArticleIcon(article));
            }

            @Override
            public void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                listener.openArticle(item);
            }
        }

        /**
         * Class for displaying the header before showing additional subcategories
         */
        public static final class HeaderHolder extends CategoryViewHolder<Void> {

            public HeaderHolder(CategoryDetailListener listener,
                                View itemView) {
                super(listener, itemView);
            }
        }

        /**
         * Class for displaying a subcategory item and handling clicks
         */
        public static final class SubcategoryHolder
                extends CategoryViewHolder<ArticleListArgs>
                implements View.OnClickListener {

            public SubcategoryHolder(CategoryDetailListener listener,
                                     View itemView) {
                super(listener, itemView);
                itemView.setOnClickListener(this);
            }

            public void bindCategory() {
                ArticleListArgs category = item;
                // The label view is looked up on every bind rather than kept in a field.
                TextView categoryItem = itemView.findViewById(R.id.knowledge_category_category_label);
                // The label text is set through Heap's suppress wrapper for TextView.setText.
                HeapInternal.suppress_android_widget_TextView_setText(categoryItem, category.label);
            }

            @Override
            public void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // The listener decides whether this opens another detail scene or the article
                // list.
                listener.openCategory(item);
            }
        }

        /**
         * Class for displaying the "View more" item and handling clicks
         */
        public static final class ShowMoreHolder extends CategoryViewHolder<Void> implements View.OnClickListener {

            public ShowMoreHolder(CategoryDetailListener listener,
                                  View itemView) {
                super(listener, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                listener.showMore();
            }
        }
    }
