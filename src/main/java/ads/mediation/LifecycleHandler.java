/*
 * Receives destroy, pause and resume lifecycle events from its host.
 */
package ads.mediation;

public interface LifecycleHandler {
   void onDestroy();

   void onPause();

   void onResume();
}
