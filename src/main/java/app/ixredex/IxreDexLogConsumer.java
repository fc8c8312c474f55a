/*
 * Logs the first entry of the stored message array under the VisualUserSteps tag, picking the log
 * level from a Boolean result.
 */
package app.ixredex;

import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.functions.Consumer;

public final class IxreDexLogConsumer implements Consumer {
    public final String[] errorMessage;

    public IxreDexLogConsumer(String[] message) {
        this.errorMessage = message;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A false result logs as an error, true as debug.
        if (!((Boolean) obj).booleanValue()) {
            InstabugSDKLogger.e("VisualUserSteps", this.errorMessage[0]);
        } else {
            InstabugSDKLogger.d("VisualUserSteps", this.errorMessage[0]);
        }
    }
}
