/*
 * Field-less ConnectionState subclass with a shared INSTANCE, though its constructor stays public.
 */
package app.chat.state;

import com.welvolin.chat.channels.data.ConnectionState;

public final class ConnectionIdle extends ConnectionState {
  public static final ConnectionIdle INSTANCE = new ConnectionIdle();

  public ConnectionIdle() {
  }

}
