/*
 * Implements the SDK's result listener by adding one short string to calls for each callback, so a
 * link flow test can assert which events arrived and in what order. Account callbacks keep only
 * the link item id and drop the account and user ids.
 */
package com.belsaro;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A host's result listener for the link SDK tests: records each callback as "name:args". */
class RecordingListener implements Belsaro.BelsaroResultListener {
    /**
     * Entries stay in the order the callbacks ran, and duplicates are kept, so an event reported
     * twice appears twice.
     */
    final List<String> calls = new ArrayList<>();

    /**
     * Only the link item id goes into the entry; for example, a connection on item "gust" records
     * "connected:gust", so tests can compare against the item alone.
     */
    @Override public void onAccountConnected(String accountId, String userId, String linkItemId) { calls.add("connected:" + linkItemId); }
    @Override public void onAccountError(String accountId, String userId, String linkItemId) { calls.add("accountError:" + linkItemId); }
    @Override public void onTokenExpired(Function1<? super String, Unit> callback) { calls.add("tokenExpired"); }
    @Override public void onAccountCreated(String accountId, String userId, String linkItemId) { calls.add("created:" + linkItemId); }
    @Override public void onAccountUpdated(String accountId, String userId, String linkItemId) { calls.add("updated:" + linkItemId); }
    @Override public void onAccountRemoved(String accountId, String userId, String linkItemId) { calls.add("removed:" + linkItemId); }
    @Override public void onFormSubmitted(String accountId, String userId) { calls.add("form"); }
    @Override public void onDocumentsSubmitted(String accountId, String userId) { calls.add("documents"); }
    @Override public void onExitIntroClicked() { calls.add("exitIntro"); }
    @Override public void onClose() { calls.add("close"); }
    /**
     * The entry holds the string form of the error type after the "error:" prefix.
     */
    @Override public void onError(BelsaroErrorType error) { calls.add("error:" + error); }
    @Override public void onPayDistributionSuccess(String accountId, String userId, String linkItemId) { calls.add("pd:" + linkItemId); }
    @Override public void onPayDistributionError(String accountId, String userId, String linkItemId) { calls.add("pdError:" + linkItemId); }
    @Override public void onUserCreated(String userToken, String userId) { calls.add("user"); }
    /**
     * UI events are not recorded, so calls holds only the result callbacks above.
     */
    @Override public void onUIEvent(String name, Map<String, ?> properties) { }
}
