/*
 * Concrete component marker with no members, implementing ComponentMarker only.
 */
package app.component.markers;

public final class BaseComponent implements ComponentMarker {}
