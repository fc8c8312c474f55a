// Stand-in (part P4; the help-centre SDK's REST DTO, not served): a knowledge article's details answer as Gson
// reads it (app/article/ArticleDetailsRequest; mapped by concurrent.CarDetailItemBinding).
package dto;

import java.util.Date;
import java.util.List;

public class ArticleDetailsResponse {
    public String id, articleNumber, title, summary, urlName;
    public Date lastPublishedDate;
    public List<LayoutItem> layoutItems;

    public static class LayoutItem {
        public String name, label, type, value;
    }
}
