/*
 * Plain holder that groups a config, a storage, a tracker and a writer so they travel together.
 * All four are final and set once in the constructor.
 */
package app.signals;

import ads2.FileIdListWriter;
import ads2.ServiceConfig;
import ads2.ServiceStorage;
import ads2.ServiceTracker;

public final class ServiceBundle {
  public final ServiceConfig config;
  public final ServiceStorage storage;
  public final ServiceTracker tracker;
  public final FileIdListWriter logger;

  public ServiceBundle(
    ServiceConfig eventConfig,
    ServiceStorage serviceStorage,
    ServiceTracker serviceTracker,
    FileIdListWriter callback) {
    config = eventConfig;
    storage = serviceStorage;
    tracker = serviceTracker;
    logger = callback;
  }
}
