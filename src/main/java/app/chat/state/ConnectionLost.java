/*
 * Field-less ConnectionState subclass with a shared INSTANCE, though its constructor stays public.
 */
package app.chat.state;

import com.welvolin.chat.channels.data.ConnectionState;

public final class ConnectionLost extends ConnectionState {
  public static final ConnectionLost INSTANCE = new ConnectionLost();

  public ConnectionLost() {
  }

}
