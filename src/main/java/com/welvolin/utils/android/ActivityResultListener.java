/*
 * Receives activity results; ActivityResultDispatcher implements it.
 */
package com.welvolin.utils.android;

import android.content.Intent;

public interface ActivityResultListener {
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
