/*
 * Root marker interface with no members, extended by other markers.
 */
package app.component.markers;

public interface Marker {}
