/*
 * Bundles several unrelated callbacks in one class: an Rx Function, a telemetry error callback,
 * and response and input marshallers for generated GraphQL types. Each method casts the single
 * target field to the type it needs, and kind picks the branch in the response marshaller. The
 * caller must therefore pair each target with the method and kind that match its type, or the cast
 * throws ClassCastException.
 */
package analytics.heap;

import android.util.Log;

import com.welvolin.graphql.api.AndroidFetchBelsaroTokenQuery;
import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.UpdateFirstNameMutation;
import com.welvolin.usermanager.User;

import java.io.IOException;

import org.json.JSONObject;

import app.callbacks.TelemetryRunnable;
import app.events.ChannelManager;
import app.events.StackPreservingRunnable;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

import io.reactivex.functions.Function;

import telemetry.TelemetryClient;

public final class QueryPayloadWriter implements ChannelManager.DisableCallback, Function, ResponseFieldMarshaller, InputFieldMarshaller {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object object) {
        // Returns target as a User; the argument passed in is not used.
        User user = (User) this.target;
        return user;
    }

    @Override
    public final void logTelemetryError(Throwable e) {
        TelemetryClient target = (TelemetryClient) this.target;
        try {
            Log.i("Heap", e.toString());
            JSONObject json = com.heapanalytics.android.internal.ErrorReports.toJson(e);
            Log.i("Heap", json.toString());

            // The report is sent from a new thread so the caller does not wait on it; the wrapper
            // receives the current stack with its first element dropped.
            final TelemetryRunnable r = new TelemetryRunnable(target, json, 1);
            final StackTraceElement[] st = Thread.currentThread().getStackTrace();
            Thread t = new Thread (new StackPreservingRunnable(r, java.util.Arrays.copyOfRange(st, 1, st.length)));
            t.start();
        } catch (Exception e2) {
            Log.w("Heap", "Thrown exception when logging telemetry", e2);
        }
    }

    public QueryPayloadWriter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void marshal(ResponseWriter writer) {
        // Kinds 2, 3 and 5 each marshal a different generated type; every other kind, such as 0 or
        // 4, falls through to the profile-update type.
        switch (kind) {
            case 2:
                ((AndroidFetchBelsaroTokenQuery.Viewer) target).marshaller().marshal(writer);
                break;
            case 3:
                ((CarByIdQuery.Data) target).marshaller().marshal(writer);
                break;
            case 5:
                ((GetQuaroDorByIdQuery.Viewer) target).marshaller().marshal(writer);
                break;
            default:
                ((UpdateFirstNameMutation.UpdateProfile) target).marshaller().marshal(writer);
        }
    }

    /**
     * Writes the variables of the similar-car query held in target; kind is not consulted here.
     */
    @Override
    public final void marshal(InputFieldWriter writer) throws IOException {
        ((FindSimilarAvailableCarQuery) target).variables().marshaller().marshal(writer);
    }
}
