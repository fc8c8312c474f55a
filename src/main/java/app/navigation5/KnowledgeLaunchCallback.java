/*
 * Promise listener that waits for the promise to deliver its value, casts it to KnowledgeUiClient
 * and launches that client from the activity given at construction. A value of another type fails
 * the cast, and a null activity or client fails the not-null checks before launch.
 */
package app.navigation5;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import knowledgeui.KnowledgeUiClient;

import promise.Promise;

/**
 * Receives a valid instance of the KnowledgeUIClient.
 */
public final class KnowledgeLaunchCallback implements Promise.ValueListener {

    public final Activity fromActivity;

    public KnowledgeLaunchCallback(Activity fromActivity) {
        this.fromActivity = fromActivity;
    }

    @Override
    public void onValue(Promise promise, Object value) {
        Activity fromActivity = this.fromActivity;
        KnowledgeUiClient knowledgeUIClient = (KnowledgeUiClient) value;
        Intrinsics.checkNotNullParameter(fromActivity, "$fromActivity");
        Intrinsics.checkNotNullParameter(knowledgeUIClient, "knowledgeUIClient");
        knowledgeUIClient.launch(fromActivity);
    }
}
