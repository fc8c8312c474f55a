// Stand-in (support-chat SDK's logging, not served): one event record that app/logging/LogSink takes to
// send; nothing in the tree reads a member of it.
package app.logging.record;

public class EventRecord {
}
