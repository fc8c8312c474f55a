/*
 * Lets a host hand out the NetworkDependencies that NetworkModule holds.
 */
package app.network;

public interface NetworkComponentProvider {
    NetworkDependencies networkDependencies();
}
