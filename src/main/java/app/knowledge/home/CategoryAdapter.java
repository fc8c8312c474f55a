/*
 * Backs the home list with one flat list that mixes category headers (ArticleListArgs) and
 * article-group summary rows, where a summary sits directly after the header it belongs to.
 * HomeFragment edits items and sends the change notices. The adapter maps each item's class to a
 * view type, builds the matching holder over its layout, and binds it. Binding wires click
 * listeners that route header, article and show-more taps back to the presenter.
 */
package app.knowledge.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.salesforce.android.knowledge.ui.internal.views.ArticleItemView;
import com.lanletor.hyrecarandroid.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import category.ArticleListArgs;
import model.Article;
import model.ArticleGroup;
import optional.Option;
import recycler.AdapterWrapper;
import app.belsaro.config.StringFormats;

public final class CategoryAdapter extends AdapterWrapper<RecyclerView.ViewHolder> {

    /**
     * HomeFragment mutates this directly and must follow each change with a notify call on the
     * wrapped adapter; LinkedList makes get(position) linear in the position, and it runs for
     * every type lookup and bind.
     */
    public LinkedList<Object> items = new LinkedList<>();

    public final LayoutInflater inflater;
    public final CategoryPresenter presenter;

    public CategoryAdapter(LayoutInflater inflater, CategoryPresenter presenter) {
        this.inflater = inflater;
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a header and type 2 a summary; any other object in items throws, so only those
        // two classes may be added.
        Object item = this.items.get(position);
        if (item instanceof ArticleListArgs) {
            return 1;
        } else if (item instanceof ArticleGroup) {
            return 2;
        } else {
            throw new IllegalStateException(StringFormats.concatWithInt("Item does not exist at position ", position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The values match those returned by getItemViewType, and each one builds its own holder
        // class over its own layout.
        switch(viewType) {
            case 1:
                View itemView = this.inflater.inflate(R.layout.knowledge_home_category_item, parent, false);
                return new CategoryViewHolder(itemView, this.presenter);
            case 2:
                View summaryView = this.inflater.inflate(R.layout.knowledge_home_category_summary, parent, false);
                return new CategorySummaryViewHolder(summaryView, this.inflater, this.presenter);
            default:
                throw new IllegalArgumentException("Unknown viewType");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch(viewType) {
            case 1:
                ArticleListArgs category = (ArticleListArgs)this.items.get(position);
                CategoryViewHolder categoryHolder = (CategoryViewHolder)holder;
                Context context = categoryHolder.itemView.getContext();
                HeapInternal.suppress_android_widget_TextView_setText(categoryHolder.nameView, category.label);
                categoryHolder.imageView.setImageDrawable(category.getIcon(context));
                // Rotation is set directly, not animated, so a recycled header shows the
                // presenter's current expansion state; the animated turn comes from
                // HomeFragment.animateArrow.
                categoryHolder.dropdownIcon.setRotation(categoryHolder.presenter.isExpanded(category) ? 180.0F : 0.0F);
                categoryHolder.itemView.setBackgroundColor(category.backgroundColor);
                // A new listener is made on every bind so it carries this row's category, not the
                // one a recycled holder showed before.
                categoryHolder.itemView.setOnClickListener(new CategoryClickListener(categoryHolder, category, context));
                break;
            case 2:
                // the summary row always follows the header of its category
                ArticleListArgs header = (ArticleListArgs)this.items.get(position - 1);
                ArticleGroup group = (ArticleGroup)this.items.get(position);
                CategorySummaryViewHolder summaryHolder = (CategorySummaryViewHolder)holder;
                List<Article> articles = group.getArticles();
                boolean empty = articles.isEmpty();
                // && binds tighter than ||, so a loaded group always shows the link; otherwise it
                // needs both online and hasMore, and an unloaded group while offline hides it.
                boolean showMore = group.isLoaded() || summaryHolder.presenter.isOnline() && group.hasMore();
                summaryHolder.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                summaryHolder.articleList.setVisibility(empty ? View.GONE : View.VISIBLE);
                summaryHolder.showMoreContainer.setVisibility(showMore ? View.VISIBLE : View.GONE);
                summaryHolder.showMoreContainer.setOnClickListener(new ShowMoreClickListener(summaryHolder, header));
                // The holder is recycled, so earlier article rows are cleared before one row per
                // article is inflated; without this they would pile up on each bind.
                summaryHolder.articleList.removeAllViews();
                Iterator<Article> iterator = articles.iterator();

                while(iterator.hasNext()) {
                    Article article = iterator.next();
                    ArticleItemView articleView = (ArticleItemView)summaryHolder.inflater.inflate(R.layout.knowledge_article_item, summaryHolder.articleList, false);
                    articleView.a(article, summaryHolder.presenter.articleIcon(article));
                    articleView.setOnClickListener(new ArticleClickListener(summaryHolder, article));
                    summaryHolder.articleList.addView(articleView);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public Option positionOf(ArticleListArgs category) {
        // indexOf matches by equals and gives the first match, wrapped in Option, or Option.EMPTY
        // when absent; callers query again after each edit because indices shift.
        int index = this.items.indexOf(category);
        return index == -1 ? Option.EMPTY : new Option(Integer.valueOf(index));
    }
}
