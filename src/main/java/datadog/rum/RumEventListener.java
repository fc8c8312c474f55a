/*
 * Extends BaseRumListener with callbacks for a session reset and for a view starting and stopping.
 */
package datadog.rum;

import app.rum.BaseRumListener;

public interface RumEventListener extends BaseRumListener {
   void onSessionReset();

   void onViewStarted();

   void onViewStopped();
}
