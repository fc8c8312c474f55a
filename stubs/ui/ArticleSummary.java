// Stand-in (part P4; the help-centre SDK, not served): an article of a fetched list page
// (app/article/ArticleListMapper): the article summary with its featured flag, view count, last
// publishing date and data category groups.
package ui;

import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

public class ArticleSummary extends model.Article {
    public final boolean featured;
    public final int viewCount;
    public final Date lastPublishedDate;
    public final List<JsonObject> categoryGroups;

    public ArticleSummary(String id, String articleNumber, String title, String summary, String url, boolean featured,
            int viewCount, Date lastPublishedDate, List<JsonObject> categoryGroups) {
        super(id, articleNumber, title, summary, url);
        this.featured = featured;
        this.viewCount = viewCount;
        this.lastPublishedDate = lastPublishedDate;
        this.categoryGroups = categoryGroups;
    }
}
