package app.component.markers;

import scope.ComponentScope;

/**
 * Scoped marker that also hands out a ComponentScope.
 */
public interface ComponentProvider extends ScopedMarker {

  ComponentScope getComponentProvider();
}
