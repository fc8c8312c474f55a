/*
 * Read accessors for a value in boolean, double, long and string form, plus a count.
 */
package app.measurement.proto;

public interface ConfigValues {
    boolean getBooleanValue();
    double getDoubleValue();
    long getLongValue();
    long getCount();
    String getStringValue();
}
