/*
 * Declares an empty interface, marked deprecated, that defines no methods.
 */
package app.ads;

@Deprecated
public interface LegacyAdapter {
}
