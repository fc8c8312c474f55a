// Stand-in for the chat SDK's (not served) user-list query parameters: the user ids to list (or
// null for all), an optional metadata key with the values it must have, an optional filter key and
// the page size.
package params;

import java.util.List;

import kotlin.Pair;

public final class UserFilter {
    public final List<String> userIds;
    public final Pair<String, List<String>> pair;
    /** Sent as the query's filter key; no key is the empty string. */
    public final String filterKey;
    public final int limit;

    public UserFilter(List<String> userIds, Pair<String, List<String>> pair, String filterKey, int limit) {
        this.userIds = userIds;
        this.pair = pair;
        this.filterKey = filterKey != null ? filterKey : "";
        this.limit = limit;
    }
}
