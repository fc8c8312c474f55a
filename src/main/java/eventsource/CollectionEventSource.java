package eventsource;

/**
 * A source of events of type T (CalendarMath is one); it declares no members of its own.
 */
public interface CollectionEventSource<T> {
}
