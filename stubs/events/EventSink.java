// Stand-in (part P6): the event sink a monitoring SDK's session.SessionTracker is made with and
// keeps (the SDK is not served); the tracker calls no member of it.
package events;

public interface EventSink {
}
