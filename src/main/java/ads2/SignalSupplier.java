/*
 * Marker factory type for signal response builders, with no members of its own.
 */
package ads2;

public final class SignalSupplier implements Factory<SignalsProto.Response.Builder> {}
