/*
 * Maps a flat RecyclerView position range onto up to four sections: the fetched articles first,
 * then an optional "show more" row, then, when subcategories exist, one header row followed by one
 * row per subcategory. getItemCount, getItemViewType and onBindViewHolder all derive the section
 * boundaries from articles.size(), showMoreVisible and categories.size(). Those three must
 * therefore change together, followed by a notify call on the backing adapter. Each created holder
 * receives the shared listener, which handles its clicks.
 */
package knowledge.category.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.knowledge.ui.internal.views.ArticleItemView;
import com.lanletor.hyrecarandroid.R;

import java.util.ArrayList;

import args.ArticleListArgs;
import model.Article;
import recycler.AdapterDelegate;

public final class CategoryDetailAdapter extends AdapterDelegate<RecyclerView.ViewHolder> {

    public final CategoryDetailListener listener;
    public boolean showMoreVisible = false;

    public final ArrayList articles = new ArrayList<>();
    public final ArrayList categories = new ArrayList<>();

    public CategoryDetailAdapter(CategoryDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 articles, show more on and 2 subcategories gives 3 + 2 + 1 + 1 = 7 rows.
        int itemCount = articles.size() + categories.size();
        if (showMoreVisible) {
            itemCount++;
        }
        // The header row exists only when there is at least one subcategory, so an empty category
        // list adds no header.
        if (categories.size() > 0) {
            itemCount++; // for the category header
        }
        return itemCount;
    }

    // View types: 0 article, 1 "show more", 2 category header, 3 subcategory
    @Override
    public int getItemViewType(int position) {
        // Same example as the count: positions 0-2 are articles, 3 is show more, 4 is the header
        // and 5-6 are subcategories. Position articles.size() is the header only when show more is
        // off, which is why that check is ordered after the show more check.
        if (position < articles.size()) {
            return CategoryViewHolder.DEFAULT_VIEW_TYPE;
        } else if (position == articles.size() && showMoreVisible) {
            return 1;
        } else if (position == articles.size()
                || (position == articles.size() + 1 && showMoreVisible)) {
            return 2;
        }
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case CategoryViewHolder.DEFAULT_VIEW_TYPE: {
                // The article layout's root must be an ArticleItemView, or the cast below throws
                // ClassCastException.
                Object view = inflater.inflate(R.layout.knowledge_article_item, parent, false);
                return new CategoryViewHolder.ArticleHolder(listener, (ArticleItemView) view);
            }

            case 3: {
                View view = inflater.inflate(R.layout.knowledge_cd_category_item, parent, false);
                return new CategoryViewHolder.SubcategoryHolder(listener, view);
            }

            case 1: {
                View view = inflater.inflate(R.layout.knowledge_cd_showmore_item, parent, false);
                return new CategoryViewHolder.ShowMoreHolder(listener, view);
            }

            case 2: {
                View view = inflater.inflate(R.layout.knowledge_cd_category_header, parent, false);
                return new CategoryViewHolder.HeaderHolder(listener, view);
            }

            default:
                // Only the four types returned by getItemViewType are expected here.
                throw new IllegalArgumentException("Unknown viewType");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case CategoryViewHolder.DEFAULT_VIEW_TYPE: {
                CategoryViewHolder.ArticleHolder articleHolder = (CategoryViewHolder.ArticleHolder) holder;
                // Article rows start at position zero, so the position indexes articles directly.
                articleHolder.item = (Article) articles.get(position);
                articleHolder.bindArticle();
                break;
            }

            case 3: {
                // Example with show more on and 3 articles: position 5 becomes 5 - 5 = 0, the
                // first subcategory.
                int categoryIndex = position - (showMoreVisible ?
                        articles.size() + 2 : // +2 for the "showmore" and "category" items
                        articles.size() + 1); // +1 for the "category" item
                CategoryViewHolder.SubcategoryHolder categoryHolder =
                        (CategoryViewHolder.SubcategoryHolder) holder;
                categoryHolder.item = (ArticleListArgs) categories.get(categoryIndex);
                categoryHolder.bindCategory();
                break;
            }

            // The show more and header items do not need to bind data
            default:
                break;
        }
    }
}
