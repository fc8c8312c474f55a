/*
 * Declares no members, so implementing it adds only a type tag.
 */
package app.concurrent;

public interface Marker {
}
