// Stand-in (help-centre SDK, not served): an article of the article list scene.
package app.model;

public class Article extends model.Article {
    public Article(String id, String articleNumber, String title, String summary, String urlName) {
        super(id, articleNumber, title, summary, urlName);
    }

    public static Article of(model.Article a) {
        return new Article(a.id, a.articleNumber, a.title, a.summary, a.urlName);
    }
}
