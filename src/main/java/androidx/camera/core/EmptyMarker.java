/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package androidx.camera.core;

public interface EmptyMarker {

}
