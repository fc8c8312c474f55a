package accountui;

import androidx.lifecycle.ViewModel;

/**
 * Retry defaults: 30 seconds between attempts, up to 90 seconds.
 */
public final class AppStateViewModel extends ViewModel {
  public boolean isReady;
  public boolean isLoading;
  public boolean hasError;
  public boolean isCompleted;
  public int retryIntervalSeconds = 30;
  public int maxRetrySeconds = 90;
}
