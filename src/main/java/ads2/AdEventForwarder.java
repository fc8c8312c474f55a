/*
 * Relays ad lifecycle callbacks that arrive through the binder to a replaceable listener, and
 * passes load outcomes to an error notifier. Every method, the two setters included, is
 * synchronized on this instance, so each callback sees one consistent delegate and reporter, and
 * no two callbacks run at the same time. When the delegate is null, the event is dropped with no
 * error. Among the load callbacks, onAdLoaded clears the notifier's result, while load failures
 * reach the notifier through reportError or reportErrorCode.
 */
package ads2;

import android.os.Bundle;
import android.os.RemoteException;

public final class AdEventForwarder extends AdEventBinder implements AdEventCallback {

  /**
   * Target of every callback; it may be null at any time, and then the callbacks only do their
   * notifier work.
   */
  public AdEventListener delegate;

  /**
   * Receives load success and failure; when it is null, load outcomes go only to the delegate.
   */
  public AdErrorNotifier errorReporter;

  /**
   * Swapping or clearing the listener applies from the next callback, because each callback holds
   * the same instance lock while it reads this field.
   */
  public final synchronized void setDelegate(AdEventListener listener) {
    this.delegate = listener;
  }

  @Override
  public final synchronized void onAdClicked() throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdClicked();
    }
  }

  @Override
  public final synchronized void onAdFailedToShow(int code) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdFailedToShow(code);
    }
  }

  @Override
  public final synchronized void onAdMessage(String message) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdMessage(message);
    }
  }

  @Override
  public final synchronized void onAdLoaded() throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdLoaded();
    }

    // A successful load resets the notifier's result while holding both this instance's lock and
    // the notifier's own lock, in that order.
    if (this.errorReporter != null) {
      synchronized (this.errorReporter) {
        this.errorReporter.result.set(null);
      }
    }
  }

  @Override
  public final synchronized void onAdMetadata(Bundle bundle) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdMetadata(bundle);
    }
  }

  @Override
  public final synchronized void onAdClosed() throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdClosed();
    }
  }

  @Override
  public final synchronized void onPayload(Payload payload) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onPayload(payload);
    }
  }

  @Override
  public final synchronized void onAdFailedToLoadWithMessage(int code, String message) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdFailedToLoadWithMessage(code, message);
    }

    // The field is read once into a local so that the same notifier is checked, locked and used
    // even if setErrorReporter is called again later.
    AdErrorNotifier reporter = this.errorReporter;
    if (reporter != null) {
      synchronized (reporter) {
        // Only the first failure is reported; a missing message is derived from the code.
        if (!reporter.reported) {
          reporter.reported = true;
          // For example, code 3 with a null message reports whatever ErrorMessages.describe
          // returns for 3 in the request's context, while any non-null message, even an empty one,
          // is used as given.
          String text = message == null ? ErrorMessages.describe(reporter.request.context, code) : message;
          reporter.reportError(new Event(code, text, "undefined", null, null));
        }
      }
    }
  }

  @Override
  public final synchronized void onVideoEnd() throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onVideoEnd();
    }

  }

  @Override
  public final synchronized void setErrorReporter(AdErrorNotifier notifier) {
    this.errorReporter = notifier;
  }

  @Override
  public final synchronized void onAdOpened() throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdOpened();
    }

  }

  @Override
  public final synchronized void onAdFailedToLoadWithError(Event event) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdFailedToLoadWithError(event);
    }

    if (this.errorReporter != null) {
      synchronized (this.errorReporter) {
        // Setting the flag before reporting means a later onAdFailedToLoadWithMessage skips its
        // report, yet this path reports even when a failure was already sent.
        this.errorReporter.reported = true;
        this.errorReporter.reportError(event);
      }
    }

  }

  @Override
  public final synchronized void onVideoPause() throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onVideoPause();
    }

  }

  @Override
  public final synchronized void onAdFailedToLoad(int code) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdFailedToLoad(code);
    }

    // Unlike the other failure paths, the bare code is handed to reportErrorCode, and the reported
    // flag is not touched here.
    if (errorReporter != null) {
      errorReporter.reportErrorCode(code);
    }

  }

  @Override
  public final synchronized void onDebugMessage(String message) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onDebugMessage(message);
    }

  }

  @Override
  public final synchronized void onResponseInfo(ResponseInfo info) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onResponseInfo(info);
    }

  }

  @Override
  public final synchronized void onCustomClick(ShouldDelayListener listener, String info) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onCustomClick(listener, info);
    }

  }

  @Override
  public final synchronized void onAdImpression() throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdImpression();
    }

  }

  @Override
  public final synchronized void onAdMetadataChanged(AdMetadataParcel metadata) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdMetadataChanged(metadata);
    }

  }

  @Override
  public final synchronized void onAdFailedToShowWithError(Event event) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdFailedToShowWithError(event);
    }

  }

  @Override
  public final synchronized void onVideoPlay() throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onVideoPlay();
    }

  }

  @Override
  public final synchronized void onAppEvent(String name, String info) throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAppEvent(name, info);
    }

  }

  @Override
  public final synchronized void onAdLeftApplication() throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdLeftApplication();
    }

  }

  @Override
  public final synchronized void onVideoStart() throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onVideoStart();
    }

  }

  @Override
  public final synchronized void onAdRendered() throws RemoteException {
    if (this.delegate != null) {
      this.delegate.onAdRendered();
    }

  }
}
