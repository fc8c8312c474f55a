/*
 * Declares a source that supplies a Koin Scope through getSegment.
 */
package app.segment.api;

import org.koin.core.scope.Scope;

public interface SegmentSource {
    Scope getSegment();
}
