/*
 * Builds and submits diagnostic log events. The constructor hands a LoggerInitTask to the
 * environment's executor. reportEvent first waits on the shared initLatch. It then acts only if
 * debugEnabled is set and a static reporter exists: it fills a LogEvent through a copy-on-write
 * builder, serializes it and submits it as an EventRecord carrying the given codes. getRandom
 * lazily creates one Random shared by every caller.
 */
package ads2;

import android.os.ConditionVariable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public final class AdLogger {
  /**
   * Shared by all instances; reportEvent waits on it, so every report blocks its calling thread
   * until the latch is opened.
   */
  public static final ConditionVariable initLatch = new ConditionVariable();
  public static volatile EventSink reporter = null;
  public static volatile Random sharedRandom = null;
  public volatile Boolean debugEnabled;
  public AppEnvironment context;

  public AdLogger(AppEnvironment context) {
    this.context = context;
    // The constructor can return before this task has run.
    context.executor.execute(new LoggerInitTask(this));
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the Random exists, and the
   * second check inside the lock stops two racing threads from each creating one.
   */
  public static Random getRandom() {
    if (sharedRandom == null) {
      synchronized (AdLogger.class) {
        if (sharedRandom == null) {
          sharedRandom = new Random();
        }
      }
    }
    return sharedRandom;
  }

  public final void reportEvent(int eventCode, int extraCode, long time, String message,
      Exception exception) {
    // Any exception from waiting, building or submitting is caught and dropped, so reporting never
    // fails the caller.
    try {
      // Waits with no timeout; returns at once if the latch is already open.
      initLatch.block();
      // If either condition fails, the event is dropped with no record made.
      if (debugEnabled && reporter != null) {
        ProtoMessage.Builder builder = LogEvent.newBuilder();
        String packageName = context.appContext.getPackageName();
        // the builder's message has to be copied before its first change after a build
        if (builder.needsCopy) {
          builder.copyOnWrite();
          builder.needsCopy = false;
        }
        LogEvent.setPackageName((LogEvent) builder.message, packageName);
        if (builder.needsCopy) {
          builder.copyOnWrite();
          builder.needsCopy = false;
        }
        LogEvent.setTimeValue((LogEvent) builder.message, time);
        if (message != null) {
          if (builder.needsCopy) {
            builder.copyOnWrite();
            builder.needsCopy = false;
          }
          LogEvent.setMessage((LogEvent) builder.message, message);
        }
        if (exception != null) {
          // The whole stack trace is turned into text and stored next to the exception's class
          // name.
          StringWriter writer = new StringWriter();
          ThrowableUtil.printStackTrace(exception, new PrintWriter(writer));
          String stackTrace = writer.toString();
          if (builder.needsCopy) {
            builder.copyOnWrite();
            builder.needsCopy = false;
          }
          LogEvent.setStackTrace((LogEvent) builder.message, stackTrace);
          String exceptionName = exception.getClass().getName();
          if (builder.needsCopy) {
            builder.copyOnWrite();
            builder.needsCopy = false;
          }
          LogEvent.setExceptionName((LogEvent) builder.message, exceptionName);
        }
        // The built message is sent as bytes, while the event and extra codes go on the record
        // itself.
        EventRecord record = reporter.newRecord(((LogEvent) (ProtoMessage) builder.build()).toByteArray());
        record.eventCode = eventCode;
        // -1 means there is no extra code, so extraCode keeps whatever value newRecord gave it.
        if (extraCode != -1) {
          record.extraCode = extraCode;
        }
        record.submit();
      }
    } catch (Exception ignored) {
    }
  }
}
