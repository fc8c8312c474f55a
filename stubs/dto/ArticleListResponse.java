// Stand-in (part P4; the help-centre SDK's REST DTO, not served): one page of the knowledge articles list
// answer as Gson reads it: the articles and the next page's URL (null on the last page); read by
// app/article/ArticleListMapper.
package dto;

import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

public class ArticleListResponse {
    public List<Item> articles;
    public String nextPage;

    public static class Item {
        public String id, articleNumber, title, summary, url;
        public boolean featured;
        public int viewCount;
        public Date lastPublishedDate;
        public List<JsonObject> categoryGroups;
    }
}
