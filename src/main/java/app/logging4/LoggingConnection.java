/*
 * Hands the LogSink of a bound logging service to whoever is waiting on the callback promise. The
 * caller sets callback before binding; the first matching connection resolves and completes it,
 * then clears it.
 */
package app.logging4;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.logging.LogSink;
import app.logging.errors.ErrorLogger;

import promise.SettablePromise;

/** Basic connection for entry to the bound Log Service **/
public final class LoggingConnection implements ServiceConnection {

  public static final class Config {
    public ErrorLogger config;
  }

  public final ErrorLogger config;

  public Context context;
  public boolean bound;
  public SettablePromise<LogSink> callback;

  public LoggingConnection(Config config) {
    bound = false;
  this.config = config.config;
  }

  /**
   * Binders of any other type are ignored, as is a connection that arrives while callback is null.
   * Clearing callback means a later reconnect cannot resolve the same promise twice.
   */
  @Override public final void onServiceConnected(ComponentName name, IBinder service) {
    if (service instanceof LoggingBinder) {
      LoggingBinder binder = (LoggingBinder) service;
      if (null != callback) {
  callback.resolve(binder.session);
  callback.complete();
  callback = null;
      }
    }
  }

  @Override public final void onServiceDisconnected(ComponentName name) {}
}
