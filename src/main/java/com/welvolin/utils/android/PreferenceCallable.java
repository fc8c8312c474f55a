/*
 * Callable with two modes set by the constructor through type. Mode 0 commits value as a string
 * under "Click_ID" in SharedPrefsHcCache and returns commit()'s boolean. Mode 1 sends the
 * ApiRequest through a SendbirdRequestQueue. A Success holding a JsonElement is rebuilt as a
 * Success holding that element as a JsonObject. A Failure first removes the request id given as
 * key, then is returned. Any other result throws NoWhenBranchMatchedException.
 */
package com.welvolin.utils.android;

import com.google.gson.JsonElement;

import com.sendbird.android.internal.network.commands.ApiRequest;

import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

import results.ApiResult;

import sendbird.request.SendbirdRequestQueue;

public final class PreferenceCallable implements Callable {
    public final String key;
    public final Object target;
    public final Object value;
    public final int type;


    @Override
    public final Object call() {
        // The casts below depend on type matching the constructor that set target and value, so
        // these fields must stay in step.
        switch (this.type) {
            case 0:
                Object committed = ((SharedPrefsHcCache) this.target).getSharedPref().edit().putString(this.key, (String) this.value).commit();
                return committed;
            default:
                Object it = ((SendbirdRequestQueue) this.target).sendApiRequest((ApiRequest) this.value);
                if (it instanceof ApiResult.Success) {
                    // Gson's getAsJsonObject throws IllegalStateException when the element is not
                    // a JSON object, so a Success holding an array or primitive fails here.
                    it = new ApiResult.Success(((JsonElement) ((ApiResult.Success) it).value).getAsJsonObject());
                } else {
                    if (!(it instanceof ApiResult.Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // In mode 1, a null key means there is no request id to remove.
                    if (this.key != null) {
                        Object client = this.target;
                        String requestKey = this.key;
                        ((SendbirdRequestQueue) client).removeRequestId(requestKey);

                    }
                }

                return it;
        }
    }

    public PreferenceCallable(SharedPrefsHcCache target, String value) {
        this.type = 0;
        this.target = target;
        this.key = "Click_ID";
        this.value = value;
    }

    public PreferenceCallable(SendbirdRequestQueue target, ApiRequest request, String key) {
        this.type = 1;
        this.target = target;
        this.value = request;
        this.key = key;
    }
}
