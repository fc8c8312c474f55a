/*
 * Callbacks for the back, dismiss, retry, skip and submit navigation actions.
 */
package app.analytics.events;

public interface BelsaroNavigationListener {

  void onBack();

  void onDismiss();

  void onRetry();

  void onSkip();

  void onSubmit();
}
