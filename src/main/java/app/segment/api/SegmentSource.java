package app.segment.api;

import app.di.lookup.RootScope;

/**
 * Exposes a RootScope through getSegment; implementers decide where it comes from.
 */
public interface SegmentSource {
    RootScope getSegment();
}
