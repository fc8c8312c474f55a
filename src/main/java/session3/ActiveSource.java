/*
 * Connection source that can report whether it can currently serve connections.
 */
package session3;

import connection.ConnectionSource;

@Deprecated
public interface ActiveSource extends ConnectionSource {
    boolean isActive();
}
