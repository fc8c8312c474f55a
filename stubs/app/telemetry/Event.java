package app.telemetry;

/**
 * Stand-in for the session-replay SDK's (LogRocket's) recorded-event protobuf message, which no
 * registry serves. The tree's files only name it (the element type of Recording's events and of
 * the batch store's appends), so it has no members.
 */
public final class Event {
}
