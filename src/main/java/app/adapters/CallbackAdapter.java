/*
 * Wraps one target object and an integer kind so that a single class can serve as a token result
 * callback, a timer timeout listener or a GraphQL response writer. The token callback passes a
 * successfully obtained token string to the shared ConnectionPolicy. The timeout callback reports
 * a ping timeout on a Pinger target. The marshal method uses kind to choose which generated
 * response type the target is written as. Each method casts the target without checking, so the
 * caller must pass a target whose type matches the interface it will later be called through.
 */
package app.adapters;

import com.welvolin.graphql.api.ExtendRentalMutation;
import com.welvolin.graphql.api.GetUserQuery;
import com.welvolin.graphql.api.fragment.RentalFragment;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdNetworkException;

import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import app.log2.LogTag;
import app.log2.Logger2;

import pushhelper.ConnectionPolicy;
import session.TokenResultHandler;

import app.socket.Pinger;

import timing.TaskTimer;

public final class CallbackAdapter implements ResponseFieldMarshaller, TaskTimer.Listener, TokenResultHandler {
    /**
     * Only marshal reads this; the token and timeout callbacks behave the same for every value.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * When an exception is present the result is dropped, so the policy keeps whatever token it
     * held before.
     */
    @Override // session.TokenResultHandler
    public final void onResult(String str, SendbirdException sendbirdException) {
        ConnectionPolicy connectionPolicy = ConnectionPolicy.INSTANCE;
        if (sendbirdException == null) {
            ConnectionPolicy.INSTANCE.update(str);
        }
    }

    @Override // timing.TaskTimer.Listener
    public final void onTimeout() {
        Pinger pinger = (Pinger) this.target;
        Logger2.INSTANCE.log(LogTag.PINGER, "[Pinger] sendPing timeout");
        // The failure reaches the Pinger's owner only through its onTimeout function, as a network
        // exception.
        pinger.onTimeout.invoke(new SendbirdNetworkException("sendPing timed out.", null));
    }

    @Override // com.apollographql.apollo.api.internal.ResponseFieldMarshaller
    public final void marshal(ResponseWriter jsonReader2) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 writes an ExtendRental, kind 1 a Location, and every other value a rental File
        // fragment.
        switch (kind) {
            case 0:
                ExtendRentalMutation.ExtendRental.marshal((ExtendRentalMutation.ExtendRental) target, jsonReader2);
                return;
            case 1:
                GetUserQuery.Location.marshal((GetUserQuery.Location) target, jsonReader2);
                return;
            default:
                RentalFragment.File.marshalFields((RentalFragment.File) target, jsonReader2);
                return;
        }
    }
}
