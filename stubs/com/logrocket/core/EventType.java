// Stand-in (part P6): the session-replay SDK's (LogRocket's, not served) enum of recorded
// event kinds, by which its triggers (app.trigger) pick the rule keys and record type of an event.
package com.logrocket.core;

public enum EventType {
    RequestEvent,
    ResponseEvent,
    LogEvent,
    FlatViewCapture,
    TouchEvent,
    CustomEvent,
    ReduxAction,
    ActivityLifecycleEvent
}
