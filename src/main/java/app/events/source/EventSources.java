package app.events.source;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Each field resolves the same source string against one event type's source enum. An unknown
 * string is logged and yields null instead of throwing.
 */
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
        this.viewSource = (Lazy) LazyKt.lazy(new ViewEventLookup(source));
        this.resourceSource = (Lazy) LazyKt.lazy(new ResourceEventLookup(source));
        this.errorSource = (Lazy) LazyKt.lazy(new ErrorEventLookup(source));
        this.actionSource = (Lazy) LazyKt.lazy(new ActionEventLookup(source));
        this.longTaskSource = (Lazy) LazyKt.lazy(new LongTaskEventLookup(source));
        this.featureFlagSource = (Lazy) LazyKt.lazy(new FeatureFlagEventLookup(source));
        this.telemetrySource = (Lazy) LazyKt.lazy(new TelemetryEventLookup(source));
    }

    /**
     * Unchecked cast of the error lookup's result; null when the string matched no error source.
     */
    public final rumevents.ErrorEvent.Source getErrorSource() {
        return (rumevents.ErrorEvent.Source) this.errorSource.getValue();
    }
}
