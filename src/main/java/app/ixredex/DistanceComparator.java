/*
 * Orders DistanceValue objects by vector length, delegating to their own compareTo.
 */
package app.ixredex;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return ((DistanceValue) o1).compareTo((DistanceValue) o2);
    }
}
