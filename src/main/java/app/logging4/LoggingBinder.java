/*
 * Hands a service's LogSink session to clients that bind to it, set through a mutable Builder.
 */
package app.logging4;

import android.os.Binder;

import app.logging.LogSink;

public final class LoggingBinder extends Binder {

  public final LogSink session;

  public LoggingBinder(Builder builder) {
    this.session = builder.session;
  }

  public static final class Builder {
    public LogSink session;
  }
}
