/*
 * Empty Marker implementation with no state or behaviour of its own.
 */
package ads2;

public final class Sentinel implements Marker {
}
