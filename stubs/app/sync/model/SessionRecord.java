// Stand-in for the bug-report SDK's APM module (not served): the type of a cached APM session as
// the tree's session4/SessionDao returns it; it is only named.
package app.sync.model;

public final class SessionRecord {
}
