/*
 * Connection state that records who ended the connection; two instances are equal when their
 * endedBy values are the same reference, and the hash comes from endedBy.
 */
package app.chat.state;

import com.welvolin.chat.channels.data.ConnectionState;
import com.welvolin.chat.channels.data.EndedBy;

public final class ConnectionEnded extends ConnectionState {
  public final EndedBy endedBy;

  public ConnectionEnded(EndedBy endedBy) {
    this.endedBy = endedBy;
  }

  @Override public String toString() {
    return "ConnectionEnded(by=" + endedBy + ')';
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ConnectionEnded)) return false;

    ConnectionEnded that = (ConnectionEnded) o;

    if (this.endedBy != that.endedBy) return false;

    return true;
  }

  @Override public int hashCode() {
    // A null endedBy makes this throw NullPointerException.
    int result = endedBy.hashCode();
    return result;
  }
}
