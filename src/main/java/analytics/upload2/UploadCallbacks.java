/*
 * Receives the outcome of an analytics upload. A failure is logged with its throwable. A success
 * first stamps the last-upload time from the current clock, then clears the uploaded cache data
 * and resets the upload state, in that order.
 */
package analytics.upload2;

import analyticscache.AnalyticsCache;

import android.content.Context;

import com.instabug.library.analytics.AnalyticsWrapper;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

public final class UploadCallbacks implements Request.Callbacks
{
    public final Context context;

    @Override
    public final void onFailed(Object throwable)
    {
        // The argument is cast to Throwable, so anything else passed here raises
        // ClassCastException; a failure leaves the analytics cache untouched.
        InstabugSDKLogger.e("InstabugAnalyticsUploaderJob", (new StringBuilder("Error occurred during uploading Analytics: ")).append((Throwable)throwable).toString());
    }

    @Override
    public final void onSucceeded(Object obj)
    {
        Boolean flag = (Boolean)obj;
        AnalyticsWrapper.setLastUploadedAt(System.currentTimeMillis(), context);
        AnalyticsCache.clearUploadedData();
        AnalyticsCache.resetUploadState();
    }

    public UploadCallbacks(Context context)
    {
        this.context = context;
    }
}
