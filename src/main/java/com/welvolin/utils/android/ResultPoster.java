/*
 * Finishes a screen and returns a value to its caller.
 */
package com.welvolin.utils.android;

import android.os.Parcelable;

public interface ResultPoster {

    void sendResult(Parcelable result);

    void finishWithResult(String userData, boolean isOk);

}
