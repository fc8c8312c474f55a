/*
 * Keeps seven lazily resolved Source values, one per event kind, all derived from the one string
 * passed to the constructor. Each lookup runs on the first getValue of its field, and the result,
 * null for an unknown string, is cached after that.
 */
package app.events.source;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class EventSources {
    public final Lazy actionSource;
    public final Lazy errorSource;
    public final Lazy featureFlagSource;
    public final Lazy longTaskSource;
    public final Lazy resourceSource;
    public final Lazy telemetrySource;
    public final Lazy viewSource;

    public EventSources(String source) {
        super();
        this.viewSource = LazyKt.lazy(new ViewEventLookup(source));
        this.resourceSource = LazyKt.lazy(new ResourceEventLookup(source));
        this.errorSource = LazyKt.lazy(new ErrorEventLookup(source));
        this.actionSource = LazyKt.lazy(new ActionEventLookup(source));
        this.longTaskSource = LazyKt.lazy(new LongTaskEventLookup(source));
        this.featureFlagSource = LazyKt.lazy(new FeatureFlagEventLookup(source));
        this.telemetrySource = LazyKt.lazy(new TelemetryEventLookup(source));
    }

    /**
     * A cached null from an unknown string passes through the cast unchanged.
     */
    public final rumevents.ErrorEvent.Source getErrorSource() {
        return (rumevents.ErrorEvent.Source) this.errorSource.getValue();
    }
}
