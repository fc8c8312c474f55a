package app.belsaro.login;

import app.concurrent.ComponentDefaults;

import java.util.Comparator;

/**
 * Orders countries by display name through compareValues, which also handles null names.
 */
public final class CountryNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComponentDefaults.compareValues(((CountryListAdapter.Country) first).name, ((CountryListAdapter.Country) second).name);
    }
}
