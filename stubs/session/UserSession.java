// Stand-in (help-centre SDK, not served): the user's help-centre session: the knowledge REST calls (category groups, categories,
// article pages) to the community's server, answered on the main thread; answers are kept so
// that the cache-only (offline) requests can be served.
package session;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import com.salesforce.android.knowledge.core.internal.operations.DataCategoryGroupOp;
import com.salesforce.android.knowledge.core.internal.operations.GroupRecordMatcher;

import model.Article;
import model.ArticleGroup;
import model.CategoriesResult;
import model.CategoryList;
import model.DataCategory;
import model.DataCategoryGroup;
import promise.Promise;
import promise.SettablePromise;
import query.CategoryQuery;
import requests.DataCategoriesRequest;
import requests.DataCategoryGroupRequest;
import response.DataCategoryGroupsResponse;

public class UserSession {
    /** The knowledge REST API under the community URL. */
    public static final String API_PATH = "/services/data/v44.0/support/";

    public interface Parser<T> {
        T parse(String body) throws Exception;
    }

    public final String communityUrl;
    public final String baseUrl;
    public final String sessionId = UUID.randomUUID().toString();
    public final Map<String, String> cache = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** communityUrl: the help-centre site, already pointed at this machine's server. */
    public UserSession(String communityUrl) {
        String base = communityUrl.endsWith("/") ? communityUrl.substring(0, communityUrl.length() - 1) : communityUrl;
        this.communityUrl = base;
        this.baseUrl = base + API_PATH;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Promise<DataCategoryGroup> fetchCategoryGroup(DataCategoryGroupRequest request) {
        String name = request.groupName;
        return get("dataCategoryGroups?sObjectName=KnowledgeArticleVersion&topCategoriesOnly=false", request.cacheOnly,
                body -> new GroupRecordMatcher(new DataCategoryGroupOp(name)).apply(new DataCategoryGroupsResponse(new JSONObject(body))));
    }

    public Promise<CategoriesResult> fetchCategories(DataCategoriesRequest request) {
        return get(categoryPath(request.groupName, request.rootName), request.cacheOnly,
                body -> new CategoriesResult(DataCategory.fromJson(new JSONObject(body))));
    }

    public Promise<CategoryList> execute(CategoryQuery query) {
        return get(categoryPath(query.groupName, query.categoryName), query.cacheOnly,
                body -> new CategoryList(DataCategory.fromJson(new JSONObject(body))));
    }

    /** One page (from 1) of a category's articles; sortOrder 1 orders by title ascending, any other descending. */
    public Promise<ArticleGroup> fetchArticles(String group, String category, int page, int pageSize, boolean cacheOnly, int sortOrder) {
        String path = "knowledgeArticles?categories=" + enc("{\"" + group + "\":\"" + category + "\"}")
                + "&order=" + (sortOrder == 1 ? "ASC" : "DESC") + "&pageNumber=" + page + "&pageSize=" + pageSize;
        return get(path, cacheOnly, body -> {
            JSONObject json = new JSONObject(body);
            JSONArray array = json.getJSONArray("articles");
            List<Article> articles = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) articles.add(app.model.Article.of(Article.fromJson(array.getJSONObject(i))));
            boolean more = !json.isNull("nextPageUrl");
            return new ArticleGroup(articles, more, more);
        });
    }

    static String categoryPath(String group, String category) {
        return "dataCategoryGroups/" + enc(group) + "/dataCategories/" + enc(category) + "?sObjectName=KnowledgeArticleVersion";
    }

    public static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GETs path, parses the answer off the main thread and resolves on it. */
    public <T> Promise<T> get(String path, boolean cacheOnly, Parser<T> parser) {
        SettablePromise<T> promise = new SettablePromise<>();
        executor.execute(() -> {
            try {
                String body = cacheOnly ? cache.get(path) : download(baseUrl + path);
                if (body == null) throw new IOException("Offline and not cached: " + path);
                cache.put(path, body);
                T value = parser.parse(body);
                main.post(() -> promise.resolve(value).complete());
            } catch (Exception e) {
                main.post(() -> promise.fail(e));
            }
        });
        return promise;
    }

    static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestProperty("Accept", "application/json");
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            if (code >= 400) throw new IOException("HTTP " + code + " " + out.toString("UTF-8"));
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
