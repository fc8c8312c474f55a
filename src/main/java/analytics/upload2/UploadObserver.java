/*
 * Bridges an RxJava response stream to Request.Callbacks. Each emitted response is logged, with
 * the code at debug level and the body at verbose, and then reported as a success; a stream error
 * is forwarded as a failure. Start and completion do nothing, so a stream that completes without
 * emitting reaches neither callback.
 */
package analytics.upload2;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import io.reactivex.observers.DisposableObserver;

public final class UploadObserver extends DisposableObserver
{
    public final Request.Callbacks callbacks;

    // Logs the response and reports success
    @Override
    public final void onNext(Object obj)
    {
        RequestResponse requestresponse = (RequestResponse)obj;
        if(requestresponse != null)
        {
            InstabugSDKLogger.d("AnalyticsService", (new StringBuilder("requestCode: ")).append(requestresponse.getResponseCode()).toString());
            InstabugSDKLogger.v("AnalyticsService", (new StringBuilder("Response body: ")).append(requestresponse.getResponseBody()).toString());
        }
        // Success is reported for every emitted item, whatever its response code and even when the
        // item is null.
        callbacks.onSucceeded(Boolean.TRUE);
    }

    public UploadObserver(Request.Callbacks callbacks)
    {
        this.callbacks = callbacks;
    }

    @Override
    public final void onStart(){}

    @Override
    public final void onComplete(){}

    @Override
    public final void onError(Throwable throwable)
    {
        callbacks.onFailed(throwable);
    }
}
