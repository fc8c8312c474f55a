/*
 * Converts an ArticleListResponse into an ArticlePage for the originating request, copying each
 * response item, in order, into an ArticleSummary.
 */
package app.article;

import dto.ArticleListResponse;

import java.util.function.Function;

import java.util.ArrayList;
import java.util.List;

import params.ArticleRequest;

import ui.ArticlePage;
import ui.ArticleSummary;

public final class ArticleListMapper implements Function {
    public final ArticleRequest params;

    public ArticleListMapper(ArticleRequest articleRequest) {
        params = articleRequest;
    }

    @Override
    public final Object apply(Object o) {
        ArticleListResponse response = (ArticleListResponse) o;
        List<ArticleListResponse.Item> articles = response.articles;
        // Sized to the item count; an empty list yields a page with no summaries, and a null list
        // throws.
        List arrayList = new ArrayList(articles.size());
        for (ArticleListResponse.Item item : articles) {
            boolean featured = item.featured;
            arrayList.add(
                    new ArticleSummary(item.id, item.articleNumber, item.title, item.summary, item.url, featured, item.viewCount, item.lastPublishedDate, item.categoryGroups));
        }
        // Paging is flagged true only when the response carries a nextPage value; the boolean
        // before it is always false here.
        return new ArticlePage(this.params, arrayList, false, new ArticlePage.Paging(response.nextPage != null));
    }
}
