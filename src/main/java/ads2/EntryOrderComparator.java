package ads2;

import app.ixlatec.LinkItemSearchResponse.LinkItem;
import java.util.Comparator;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * The link SDK's sort of an auth field's values, entry pairs (key, value) by the value's order
 * (Kotlin's sortedBy comparator, which R8 placed in this package).
 */
public final class EntryOrderComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(
                Integer.valueOf(((LinkItem.AuthFieldValue) ((Pair) a).getSecond()).getOrder()),
                Integer.valueOf(((LinkItem.AuthFieldValue) ((Pair) b).getSecond()).getOrder()));
    }
}
