/*
 * Holds a labelled 2D offset and orders instances by its Euclidean length, so sorting puts the
 * shortest offset first.
 */
package app.ixredex;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings({"CO_COMPARETO_INCORRECT_FLOATING", "EQ_COMPARETO_USE_OBJECT_EQUALS"})
public final class DistanceValue implements Comparable<DistanceValue> {
    public String label;
    public float dy;
    public float dx;

    public DistanceValue(String label, float dx, float dy) {
        this.label = label;
        this.dy = dy;
        this.dx = dx;
    }

    @Override
    public int compareTo(DistanceValue o) {
        // Only lengths are compared, so (3,4) and (5,0) both give 5 and compare equal despite
        // different labels.
        if (magnitude() > o.magnitude()) {
            return 1;
        }
        if (magnitude() == o.magnitude()) {
            return 0;
        }
        return -1;
    }

    public float magnitude() {
        return (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
    }
}
