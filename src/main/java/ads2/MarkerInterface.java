/*
 * Declares no members, so implementing it adds no methods.
 */
package ads2;

public interface MarkerInterface {
}
