/*
 * Marker interface for scoped markers, adding no members to Marker.
 */
package app.component.markers;

public interface ScopedMarker extends Marker {}
