/*
 * Marker type with no members, returned by DlKey.getParameters.
 */
package crypto.keys;

public interface DlDomainParameters {
}
