package app.component.markers;

import org.koin.core.scope.Scope;

/**
 * Scoped marker that also hands out a Koin Scope.
 */
public interface ComponentProvider extends ScopedMarker {

  Scope getComponentProvider();
}
