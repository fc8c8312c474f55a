/*
 * Orders Country objects by name with compareValues, which puts a null name first and otherwise
 * uses case-sensitive String order.
 */
package app.belsaro.login;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CountryNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((CountryListAdapter.Country) first).name, ((CountryListAdapter.Country) second).name);
    }
}
