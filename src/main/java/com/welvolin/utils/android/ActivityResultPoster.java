/*
 * Finishes the wrapped activity and hands a value back to whoever started it. sendResult, and
 * finishWithResult when isOk is true, store the value under the extra key
 * "RESULT_FROM_ACTIVITY_RESULT_POSTER" with RESULT_OK. When isOk is false the activity finishes
 * with RESULT_CANCELED and no Intent.
 */
package com.welvolin.utils.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultPoster implements ResultPoster {
    public final Activity activity;

    public ActivityResultPoster(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void sendResult(Parcelable result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Activity activity = this.activity;
        Intent intent = new Intent();
        // The caller has to read the extra with this same key, as a Parcelable here and as a
        // String in finishWithResult.
        intent.putExtra("RESULT_FROM_ACTIVITY_RESULT_POSTER", (Parcelable)result);
        // The result has to be set before finish() or the caller never gets it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public final void finishWithResult(String userData, boolean isOk) {
        if(isOk){
            Activity activity = this.activity;
            Intent i = new Intent();
            i.putExtra("RESULT_FROM_ACTIVITY_RESULT_POSTER", userData);
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }else{
            // userData is ignored on this path.
            this.activity.setResult(Activity.RESULT_CANCELED);
            this.activity.finish();
        }
    }
}
