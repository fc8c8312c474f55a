/*
 * Contract for turning a collection of cache Records plus cache headers into the set of tags they
 * belong to.
 */
package app.data;

import java.util.Collection;
import java.util.Set;
import com.apollographql.apollo.cache.normalized.Record;

public interface Resolver {

    Set<String> resolveTags(Collection<Record> entries, com.apollographql.apollo.cache.CacheHeaders metadata);
}
