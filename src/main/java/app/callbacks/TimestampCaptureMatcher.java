/*
 * Capture result listener holding a timestamp and a completer. Each result is tested with
 * SignUpInfoBinding.isResultForTimestamp. On a match, null is passed to the completer's b and true
 * is returned. Otherwise false is returned and the completer is left untouched.
 */
package app.callbacks;

import android.hardware.camera2.TotalCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TimestampCaptureMatcher implements SignUpInfoBinding.CaptureResultListener {

    public final long timestamp;
    public final CallbackToFutureAdapter.Completer completer;

    public TimestampCaptureMatcher(long timestamp, CallbackToFutureAdapter.Completer completer) {
        this.timestamp = timestamp;
        this.completer = completer;
    }

    @Override
    public final boolean matches(TotalCaptureResult captureResult) {
        boolean matched;
        long timestampValue = this.timestamp;
        CallbackToFutureAdapter.Completer completerRef = this.completer;
        if (SignUpInfoBinding.isResultForTimestamp(captureResult, timestampValue)) {
            completerRef.b(null);
            matched = true;
        } else {
            matched = false;
        }

        return matched;
    }

}
