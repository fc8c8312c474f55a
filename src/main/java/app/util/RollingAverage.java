/*
 * Keeps a running sum over a five-slot ring of recent values, seeded with one value in slot 0.
 */
package app.util;

public final class RollingAverage {

    public final double[] window;
    public final int windowSize;
    public int index;
    public double sum;

    public RollingAverage(double initialValue) {
        index = 1;
        sum = initialValue;
        windowSize = 5;
        window = new double[windowSize];
        window[0] = initialValue;
    }

    public final void add(double value) {
        // With seed 10, the first add lands in slot 1 and the fifth lands in slot 5 % 5 = 0, which
        // replaces the 10.
        final int ringIndex = index++ % windowSize;
        sum -= window[ringIndex];
        window[ringIndex] = value;
        sum += value;
    }
}
