/*
 * Callbacks for a view being attached and for start and stop events.
 */
package app.signals;

import android.view.View;

public interface SignalCollector {
  void onViewAttached(View view);

  void onStart();

  void onStop();
}
