package app.events.source;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * Each field resolves the same source string against one event type's source enum. An unknown
 * string is logged and yields null instead of throwing.
 */
public final class EventSources {
    public final LazyValue actionSource;
    public final LazyValue errorSource;
    public final LazyValue featureFlagSource;
    public final LazyValue longTaskSource;
    public final LazyValue resourceSource;
    public final LazyValue telemetrySource;
    public final LazyValue viewSource;

    public EventSources(String source) {
        super();
        this.viewSource = (LazyValue) LazyFactory.create(new ViewEventLookup(source));
        this.resourceSource = (LazyValue) LazyFactory.create(new ResourceEventLookup(source));
        this.errorSource = (LazyValue) LazyFactory.create(new ErrorEventLookup(source));
        this.actionSource = (LazyValue) LazyFactory.create(new ActionEventLookup(source));
        this.longTaskSource = (LazyValue) LazyFactory.create(new LongTaskEventLookup(source));
        this.featureFlagSource = (LazyValue) LazyFactory.create(new FeatureFlagEventLookup(source));
        this.telemetrySource = (LazyValue) LazyFactory.create(new TelemetryEventLookup(source));
    }

    /**
     * Unchecked cast of the error lookup's result; null when the string matched no error source.
     */
    public final rumevents.ErrorEvent.Source getErrorSource() {
        return (rumevents.ErrorEvent.Source) this.errorSource.getValue();
    }
}
