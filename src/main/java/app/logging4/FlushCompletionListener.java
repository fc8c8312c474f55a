package app.logging4;

import app.logging2.EventSink;

import promise.Promise;

/** Logs a failure to send the final logging events and stops the sink **/
public final class FlushCompletionListener implements Promise.ErrorListener {
    public final EventSink service;

    public FlushCompletionListener(EventSink service) {
      this.service = service;
    }

    /**
     * The sink is stopped on failure as well, after the error message is logged.
     */
    @Override public final void onFailed(Throwable e) {
      LoggingServiceState.LOG.log(5, "Error encountered while sending final logging events. {}", new Object[]{e.getMessage()});
      service.stop();
    }
  }
