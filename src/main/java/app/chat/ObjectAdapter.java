/*
 * One adapter whose behaviour depends on the wrapped target and, for two of its interfaces, on
 * kind. As a disconnect task it wipes the chat database, cached channels and push registration,
 * then disconnects. As a field writer it puts values into a JSONObject. As response and input
 * marshallers it picks a generated marshal method by kind. Each method casts target to the type it
 * expects, so the target given to the constructor must match the interface the caller uses, or a
 * ClassCastException follows.
 */
package app.chat;

import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.PostAccountTypeMutation;
import com.welvolin.graphql.api.PostAccountTypeMutation$variables$1;
import com.welvolin.graphql.api.fragment.GraphFile;
import com.welvolin.graphql.api.type.PublicCancelRentalInput;

import em0.l0_2;
import em0.t0_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import io.reactivex.CompletableEmitter;
import kotlin.collections.EmptyList;

public final class ObjectAdapter implements ec0.e_2, ResponseFieldMarshaller, InputFieldMarshaller, l0_2 {
    /**
     * Needs a ChatCollectionManager for c, a JSONObject for a, a query node or file fragment for
     * f, and a mutation or cancel-rental input for d.
     */
    public final Object target;
    /**
     * In f, 1 selects the query node and any other value the file fragment. In d, 2 selects the
     * mutation and any other value the cancel input.
     */
    public final int kind;

    public ObjectAdapter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void c(final CompletableEmitter disconnectEmitter) {
        final ChatCollectionManager manager = (ChatCollectionManager) this.target;
        // The clearing steps share one try. If one throws, the later ones are skipped and the
        // emitter gets onError, yet the disconnect below still runs.
        try {
            final ChannelCache channelStore = manager.channelStore;
            channelStore.database.clearAllTables();
            channelStore.channelStore.b(EmptyList.INSTANCE);
            // After this, getChannel returns null for every URL.
            channelStore.urlChannelMap.clear();
            h60.q.a(manager.context, null);
            b80.k_2.a.f(true, new PushUnregisterCallback());
        }
        catch (Exception ex) {
            ((CompletableEmitter) disconnectEmitter).onError(ex);
        }
        final CompletionCallback completionCallback = new CompletionCallback(disconnectEmitter);
        final x60.k_2 instance = h60.q.a_5.j(true);
        final h60.o_2 disconnectHandler = new h60.o_2(completionCallback);
        final o70.f_2 connectionStateManager = instance.i;
        w60.e_2.c("Disconnect - connectionStateManager exists:" + (connectionStateManager != null));
        // When no connection state manager exists, the handler is invoked directly instead of
        // being handed to one.
        if (connectionStateManager != null) {
            connectionStateManager.G(disconnectHandler);
        }
        else {
            disconnectHandler.a();
        }
    }

    @Override
    public final void a(final String name, final t0_2 fieldValue) {
        try {
            ((JSONObject) this.target).put(name, t0_2.b(fieldValue));
        }
        catch (JSONException ex) {
            // The checked JSONException is rethrown unchecked, so callers see a RuntimeException
            // wrapping it.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void f(final ResponseWriter writer) {
        switch (this.kind) {
            case 1:
                GetQuaroDorByIdQuery.Node.marshal((GetQuaroDorByIdQuery.Node) this.target, writer);
                return;
            default:
                GraphFile.marshal((GraphFile) this.target, writer);
                return;
        }
    }

    @Override
    public final void d(final InputFieldWriter inputFieldWriter) throws IOException {
        switch (this.kind) {
            case 2:
                PostAccountTypeMutation$variables$1.marshalVariables((PostAccountTypeMutation) this.target, inputFieldWriter);
                return;
            default:
                PublicCancelRentalInput.marshal((PublicCancelRentalInput) this.target, inputFieldWriter);
                return;
        }
    }
}
