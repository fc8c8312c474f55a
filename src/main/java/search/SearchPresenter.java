// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge search scene's presenter: the search term and its article results from the
// help-centre server (shown by SearchView).
package search;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.analytics5.Analytics;
import knowledge.ui.KnowledgeManager;
import model.Article;
import presenter.Presenter;
import promise.Promise;

public final class SearchPresenter implements Presenter<Object> {
    public final KnowledgeManager host;
    public final List<Article> results = new ArrayList<>();
    public Promise<List<Article>> searching;
    public boolean searched;
    public SearchView view;

    public SearchPresenter(KnowledgeManager host) {
        this.host = host;
    }

    /** Searches the articles for a term (the API's q, matched anywhere). */
    public void search(String term) {
        Analytics.track("KNOWLEDGE_UI_USER_INPUT_SEARCH_TERM", "KNOWLEDGE_UI_DATA_SEARCH_TERM", term);
        if (searching != null) searching.cancel();
        String path = "knowledgeArticles?q=" + session.UserSession.enc("*" + term.trim() + "*") + "&pageNumber=1&pageSize=20";
        searching = host.userSession.get(path, false, body -> {
            JSONArray array = new org.json.JSONObject(body).getJSONArray("articles");
            List<Article> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(Article.fromJson(array.getJSONObject(i)));
            return list;
        });
        searching.subscribe((promise, list) -> {
            results.clear();
            results.addAll(list);
            searched = true;
            if (view != null) view.showResults(results, true);
        });
    }

    @Override
    public void onDestroy() {
        if (searching != null) searching.cancel();
    }
}
