/*
 * Marker interface typed by payload type P, declaring no methods.
 */
package ads2;

public interface PayloadHandler<P> {
}
