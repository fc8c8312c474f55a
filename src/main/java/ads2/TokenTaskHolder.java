/*
 * Keeps four untyped slots that its three constructors fill with unrelated objects. Only
 * getInstanceIdTask reads them, and it casts them to the types that the FirebaseInstanceId
 * constructor stores. An instance made by another constructor throws ClassCastException there. The
 * task sends a token request, reads the token, and chains a TokenContinuation on success.
 */
package ads2;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Objects;
import java.util.Set;

import data2.TokenContinuation;
import tasks.PendingTask;
import util2.InstanceIdRpc;

public class TokenTaskHolder {
    public final Object owner;
    public final Object subject;
    public final Object detail;
    public final Object extra;

    public TokenTaskHolder(View view, BindingState bindingState, DisplayTracker displayTracker, AdConfig adConfig) {
        this.subject = view;
        this.extra = bindingState;
        this.owner = displayTracker;
        this.detail = adConfig;
    }

    public TokenTaskHolder(AdRenderer adRenderer, ResponseSet responseSet, AdResponseInfo responseInfo, ClickTracker clickTracker) {
        this.extra = adRenderer;
        this.owner = responseSet;
        this.subject = responseInfo;
        this.detail = clickTracker;
    }

    /**
     * Fills owner with the instance, subject with senderId, detail with entity and extra with
     * scope; getInstanceIdTask reads them back in that layout.
     */
    public TokenTaskHolder(FirebaseInstanceId instanceId, String senderId, String entity, String scope) {
        this.owner = instanceId;
        this.subject = senderId;
        this.detail = entity;
        this.extra = scope;
    }

    /**
     * Ignores the stored slots and simply wraps the given set.
     */
    public TopicSet createTopicSet(Set set) {
        return new TopicSet(set);
    }

    public final PendingTask getInstanceIdTask() {
        final FirebaseInstanceId instanceId = (FirebaseInstanceId) this.owner;
        final String senderId = (String) this.subject;
        final String entity = (String) this.detail;
        final String scope = (String) this.extra;
        final InstanceIdRpc rpc = instanceId.d;
        // Fails at once with NullPointerException if the instance has no RPC object, before any
        // request is sent.
        Objects.requireNonNull(rpc);
        // The request takes senderId, entity and scope in that order, while TokenContinuation
        // takes entity, scope, senderId. The continuation runs via instanceId.a only if reading
        // the token succeeds.
        return rpc.readToken(rpc.sendRequest(senderId, entity, scope, new Bundle())).onSuccessTask(instanceId.a, new TokenContinuation(instanceId, entity, scope, senderId));
    }
}
