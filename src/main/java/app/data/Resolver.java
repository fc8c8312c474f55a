package app.data;

import java.util.Collection;
import java.util.Set;

public interface Resolver {

    /**
     * Returns the tag set for the given entries. EmptyDataSource always returns an empty set.
     */
    Set<String> resolveTags(Collection<p5.d_2> entries, m5.a_2 metadata);
}
