/*
 * Persists event messages into an SQLite table on one background thread and, on disable, drains
 * queued writes before closing. The constructor also starts the given scheduler. Writes and close
 * both lock the database object, so they never overlap.
 */
package analytics.heap;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.events.EventSink;
import app.events.StackPreservingThreadFactory;
import app.events.Stoppable;

import com.heapanalytics.android.internal.EventProtos;
import com.heapanalytics.android.internal.i_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

// Stores events in an SQLite database on a single background thread.
public final class DatabaseEventSink implements EventSink {
  public final i_2 database;
  public final Stoppable scheduler;

  public final ExecutorService executor;

  public DatabaseEventSink(i_2 database, Stoppable scheduler) {
    this.database = database;
    this.scheduler = scheduler;

    // One worker thread, so events are saved in the order they were enqueued.
    executor = Executors.newSingleThreadExecutor(new StackPreservingThreadFactory());

    ((SchedulerStarter) this.scheduler).start();
  }

  @Override
  public final void enqueue(final EventProtos.Message message) {
    Runnable task = new Runnable() {
      @Override
      public final void run() {
        i_2 eventDatabase = database;
        // The same lock is taken in disable around close, so a write never runs on a closed
        // database helper.
        synchronized (eventDatabase) {
          Log.d("HeapEventDB", "Saving event into SQLLite.");
          SQLiteDatabase writableDatabase = eventDatabase.b.getWritableDatabase();
          ContentValues values = new ContentValues();
          // Each row stores the message's serialized form in the "data" column.
          values.put("data", message.m());
          Log.d("HeapEventDB",
              "Saved event into db with id: " + writableDatabase.insert("frozen_event", null, values));
          eventDatabase.a();
        }
      }
    };

    // Shares the lock with the shutdown in disable. An event enqueued after shutdown is dropped
    // here, because execute on a shut-down executor would throw.
    synchronized(executor) {
      if(!executor.isShutdown()) {
        executor.execute(task);
      }
    }
  }

  @Override
  public final synchronized void disable() {
    Log.d("HeapSQLitePersist", "Flushing events to storage and closing.");

    synchronized(executor) {
      executor.shutdown();
    }

    try {
      // Waits for every queued save to finish before the database is closed below.
      executor.awaitTermination(100000, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      // Best effort to flush outstanding events, no more to be done.
      Log.d("HeapSQLitePersist", "Executor interrupted prior to termination: " + e);
    }

    // The scheduler is stopped before the database closes.
    scheduler.shutdown();

    i_2 eventDatabase = database;
    synchronized (eventDatabase) {
      eventDatabase.b.close();
    }

    Log.d("HeapSQLitePersist", "Finished closing.");
  }
}
