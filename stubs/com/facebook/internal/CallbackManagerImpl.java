// Stand-in (part P6): the Facebook SDK's activity-result dispatcher behind
// com.facebook.CallbackManager.Factory.create() (the SDK is not served): nothing in the app
// registers a callback with it, so no activity result is consumed.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
