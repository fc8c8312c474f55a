package util;

/**
 * Marker of values that define their own hash code and clone (the certificate store parameters of
 * app.security.certs); it declares no members.
 */
public interface Hashable extends Cloneable {
}
