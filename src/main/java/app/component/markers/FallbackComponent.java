/*
 * Another member-less concrete component marker that implements ComponentMarker.
 */
package app.component.markers;

public final class FallbackComponent implements ComponentMarker {}
