// Stand-in (part P4; the help-centre SDK's cache, not served): the cache the article requests read and write
// (app/article/ArticleListRequest, ArticleDetailsRequest); its tables are kept in memory, by key, and
// query.ReadQuery/WriteQuery run over them.
package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStore {
    public final Map<String, Object> database = new ConcurrentHashMap<>();
}
