/*
 * Callback contract that hands one CallbackResult to its implementer.
 */
package app.callback;

import results.CallbackResult;

public interface ResultCallback {
    void onResult(CallbackResult callbackResult);
}
