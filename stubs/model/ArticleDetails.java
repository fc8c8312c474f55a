// Stand-in (help-centre SDK, not served): a knowledge article with its fields (the article's layout items) and last change.
package model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleDetails extends Article {
    /** A field of the article; type 0 is a field with no text to show. */
    public static final class ArticleField {
        public final String name, label, value;
        public final int type;

        public ArticleField(String name, String label, int type, String value) {
            this.name = name;
            this.label = label;
            this.type = type;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public int getType() {
            return type;
        }
    }

    public final Date lastModified;
    public final List<ArticleField> fields;

    public ArticleDetails(String id, String articleNumber, String title, String summary, String urlName, Date lastModified, List<ArticleField> fields) {
        super(id, articleNumber, title, summary, urlName);
        this.lastModified = lastModified;
        this.fields = fields;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public List<ArticleField> getFields() {
        return fields;
    }

    /** The field types of the API's layout items: 0 for those with no text (lookups, files). */
    public static int typeOf(String type) {
        switch (type) {
            case "RICH_TEXT_AREA":
                return 2;
            case "TEXT_AREA":
            case "TEXT":
            case "URL":
            case "EMAIL":
                return 1;
            default:
                return 0;
        }
    }

    public static ArticleDetails fromJson(JSONObject json) {
        List<ArticleField> fields = new ArrayList<>();
        JSONArray items = json.optJSONArray("layoutItems");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            fields.add(new ArticleField(item.optString("name"), item.optString("label"), typeOf(item.optString("type")),
                    item.isNull("value") ? null : item.optString("value")));
        }
        Date modified = new Date(0);
        try {
            modified = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(json.optString("lastPublishedDate"));
        } catch (ParseException ignored) {
        }
        return new ArticleDetails(json.optString("id"), json.optString("articleNumber"), json.optString("title"),
                json.optString("summary"), json.optString("urlName"), modified, fields);
    }
}
