/*
 * Orders CategoryAndSuggestions entries by their category's sort order, lowest first.
 */
package app.search;

import kotlin.comparisons.ComparisonsKt;
import talrania.CategoryAndSuggestions;

import java.util.Comparator;

public final class SortOrderComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // Both arguments are cast to CategoryAndSuggestions, so any other element type throws
        // ClassCastException.
        return ComparisonsKt.compareValues(Integer.valueOf(((CategoryAndSuggestions) t).category.getSortOrder()), Integer.valueOf(((CategoryAndSuggestions) t2).category.getSortOrder()));
    }
}
