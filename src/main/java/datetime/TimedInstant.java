/*
 * Keeps the instant's millis and T() value in volatile fields and returns them from L() and T(). A
 * write from one thread is therefore seen by later reads on any other thread.
 */
package datetime;

import java.io.Serializable;

import km0.a_2;
import km0.d_2;

public abstract class TimedInstant extends BaseInstant implements Serializable {
    private static final long serialVersionUID = -6728882245981L;

    public volatile long millis;

    public volatile a_2 chronology;

    public TimedInstant(long millis, a_2 chronology) {
        d_2.a_2 millisProvider = d_2.a;
        this.chronology = chronology;
        this.millis = millis;
        // The extreme instants are always kept in the UTC form of the chronology
        if (millis == Long.MIN_VALUE || millis == Long.MAX_VALUE) {
            // Only the two Long bounds are replaced by P(); a null chronology with either bound
            // throws NullPointerException here.
            this.chronology = this.chronology.P();
        }
    }

    @Override
    public final long L() {
        return this.millis;
    }

    @Override
    public final a_2 T() {
        return this.chronology;
    }
}
