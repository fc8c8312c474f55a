/*
 * ErrorListener wrapper that passes each result on to an optional delegate, so it can stand where
 * a listener is required even when the delegate is null.
 */
package app.db.message;

import app.message.model.UserMessage;

import com.sendbird.android.exception.SendbirdException;

import app.handler.ErrorListener;

public final class DelegatingErrorListener
  implements ErrorListener
{
  public final ErrorListener delegate;
  
  public DelegatingErrorListener(ErrorListener paramErrorListener)
  {
    delegate = paramErrorListener;
  }
  
  @Override
  public final void onResult(UserMessage paramUserMessage, SendbirdException paramSendbirdException)
  {
    ErrorListener localErrorListener = delegate;
    // With a null delegate the call does nothing instead of throwing NullPointerException.
    if (localErrorListener != null) {
      localErrorListener.onResult(paramUserMessage, paramSendbirdException);
    }
  }
}
