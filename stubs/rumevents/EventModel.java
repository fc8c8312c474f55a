// Stand-in (part P6): what the monitoring SDK's event models (ActionEvent, ErrorEvent, LongTaskEvent,
// ResourceEvent, ViewEvent, FeatureFlagEvent, TelemetryEvent; the SDK is not served) share: finding
// an event's source by its JSON value. Each model keeps its own Source enum (their types differ).
package rumevents;

import java.util.NoSuchElementException;
import java.util.function.Function;

public abstract class EventModel {
    /** The source of sources whose JSON value is jsonString; NoSuchElementException for any other. */
    protected static <S> S sourceOf(S[] sources, Function<S, String> jsonValue, String jsonString) {
        for (S source : sources) {
            if (jsonValue.apply(source).equals(jsonString)) {
                return source;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
