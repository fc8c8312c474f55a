/*
 * Declares an empty final subclass of EventSinkBase with no behavior.
 */
package app.events;

public final class NoopEventSink extends EventSinkBase {}
