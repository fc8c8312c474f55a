// Stand-in (part P6): the clock a monitoring SDK's session.SessionTracker is made with and keeps
// (the SDK is not served); the tracker reads no member of it.
package time;

public interface TimeProvider {
}
