// Stand-in for the bug-report SDK's APM module (not served): the type of its session cache
// handler, which the tree's session4/SessionCursorMapper implements and only names.
package session4;

public interface SessionStore {
}
