/*
 * Orders EncodingState objects by ascending bits, so the cheapest state sorts first; the plain
 * subtraction needs both counts small enough not to overflow, and other types throw
 * ClassCastException.
 */
package app.codec;

import java.util.Comparator;

public final class CostComparator implements Comparator<Object> {

    @Override
    public final int compare(Object o1, Object o2) {
        EncodingState a = (EncodingState) o1;
        EncodingState b = (EncodingState) o2;
        return a.bits - b.bits;
    }

}
