package app.errordetails;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.forms2.Event;

/**
 * Holds the error details screen state: the error, its message, the copied text, the UI state to
 * render, and close and retry signals wrapped in Event.
 */
public final class ErrorDetailsViewModel extends ViewModel {
  public final MutableLiveData<Event<Boolean>> closeState = new MutableLiveData<>();
  public final MutableLiveData<Event<Boolean>> retryState = new MutableLiveData<>();
  public String copiedMessage;
  public final MutableLiveData<ErrorUiState> errorState = new MutableLiveData<>();
  public Throwable error;
  public String message = "";
}
