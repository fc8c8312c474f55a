// Stand-in (help-centre SDK, not served): a knowledge article summary of an article list page.
package model;

import org.json.JSONObject;

public class Article extends content.Article {
    public Article(String id, String articleNumber, String title, String summary, String urlName) {
        super(id, articleNumber, title, summary, urlName);
    }

    /** From one entry of the knowledge articles list answer. */
    public static Article fromJson(JSONObject json) {
        return new Article(json.optString("id"), json.optString("articleNumber"), json.optString("title"),
                json.optString("summary"), json.optString("urlName"));
    }
}
