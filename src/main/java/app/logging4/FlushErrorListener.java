package app.logging4;

import app.logging2.EventSink;

import promise.Promise;

/** Stops the sink once the final logging events have been sent **/
public final class FlushErrorListener implements Promise.ResolveListener {
    public final EventSink service;

    public FlushErrorListener(EventSink service) {
      this.service = service;
    }

    /**
     * Runs only when the promise resolves; a failure does not reach this listener.
     */
    @Override public final void onResolved(Promise<?> promise) {
      service.stop();
    }
  }
