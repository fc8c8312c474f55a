/*
 * Holds the state a logging service builds on: the service itself, builders for its binder,
 * components and event sink, and two pending containers. The builders are created once and kept
 * final; the two containers are non-final and can be replaced later.
 */
package app.logging4;

import app.collection.ArrayContainer;
import app.logging2.EventSink;
import app.logging2.ServiceComponents;
import app.logs.LoggerFactory;

import com.salesforce.android.service.common.liveagentlogging.internal.service.RendaVanLoggingService;

import tos.di.Logger2;

public final class LoggingServiceState {

  /**
   * Logs under the RendaVanLoggingService class and is shared by both flush listeners.
   */
  public static final Logger2 LOG = LoggerFactory.getLogger(RendaVanLoggingService.class);

  public final RendaVanLoggingService service;
  public final LoggingBinder.Builder sessionBuilder;
  public final ServiceComponents.Builder batchBuilder;
  public final EventSink.Builder sinkBuilder;

  /**
   * Not final, so it can be swapped for another container after construction; pendingUploads below
   * is the same.
   */
  public ArrayContainer pendingEvents;
  public ArrayContainer pendingUploads;

  public LoggingServiceState(RendaVanLoggingService service) {
  this.sessionBuilder = new LoggingBinder.Builder();
  this.batchBuilder = new ServiceComponents.Builder();
  this.sinkBuilder = new EventSink.Builder();

	this.pendingEvents = new ArrayContainer<>(0);
	this.pendingUploads = new ArrayContainer<>(0);
  this.service = service;
  }
}
