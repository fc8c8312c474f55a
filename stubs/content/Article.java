// Stand-in (help-centre SDK, not served): a knowledge article as the scenes open it: id, article number, title, summary, URL name.
package content;

public class Article {
    public final String id, articleNumber, title, summary, urlName;

    public Article(String id, String articleNumber, String title, String summary, String urlName) {
        this.id = id;
        this.articleNumber = articleNumber;
        this.title = title;
        this.summary = summary;
        this.urlName = urlName;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
