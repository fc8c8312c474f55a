// Stand-in (support-chat SDK's logging service, not served): a sink that sends the service's logging
// events to the logging endpoint; stopped once its final events are sent (app/logging4/FlushErrorListener).
package app.logging2;

public interface EventSink {
    void stop();
}
