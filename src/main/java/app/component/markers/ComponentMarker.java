/*
 * Marker interface for components, refining Marker without adding members.
 */
package app.component.markers;

public interface ComponentMarker extends Marker {}
