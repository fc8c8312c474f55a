package app.search;

import app.concurrent.ComponentDefaults;
import talrania.CategoryAndSuggestions;

import java.util.Comparator;

/**
 * Sorts CategoryAndSuggestions entries by their category's sort order, lowest first.
 */
public final class SortOrderComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComponentDefaults.compareValues(((CategoryAndSuggestions) t).category.getSortOrder(), ((CategoryAndSuggestions) t2).category.getSortOrder());
    }
}
