/*
 * Wraps one receiver object and an int type so a single class can serve as an input marshaller, a
 * response marshaller and an RxJava single source. subscribe reads the driving history
 * instructions JSON from remote config through the repository and emits a result, using defaults
 * when reading fails. The marshal methods pass the writer on to the receiver's generated
 * marshalling code.
 */
package app.adapters;

import android.util.Log;

import com.google.gson.Gson;
import com.welvolin.graphql.api.TrackReferrerMutation;
import com.welvolin.graphql.api.fragment.Location;
import com.welvolin.graphql.api.type.RemovePaymentSourceInput;
import com.welvolin.zalrivel.model.DrivingHisInsRemote;

import java.io.IOException;

import zalrivel.upload.RemoteMissingDocsRepository;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

/**
 * The receiver's runtime class must match the method called: a RemoteMissingDocsRepository for subscribe,
 * a TrackReferrerMutation or RemovePaymentSourceInput for d by type, and a Location for f, or a
 * ClassCastException follows.
 */
public final class DrivingHisInsWriter implements InputFieldMarshaller, ResponseFieldMarshaller, SingleOnSubscribe {
    /**
     * Only the input marshalling branch reads this: 0 marshals the referrer mutation's variables
     * and any other value marshals the payment source input.
     */
    public final int type;
    /**
     * Held untyped; each method casts it when it uses it.
     */
    public final Object receiver;

    public DrivingHisInsWriter(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    // Parses the configured instructions document, falling back to an empty one.
    @Override
    public final void subscribe(SingleEmitter emitter) {
        RemoteMissingDocsRepository repository = (RemoteMissingDocsRepository) this.receiver;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        DrivingHisInsRemote remote;
        try {
            String value = repository.remoteConfig.getValue("dh_instructions_document");
            remote = new Gson().fromJson(value, DrivingHisInsRemote.class);
            // Gson can return null here, so this keeps the emitted value non-null.
            if (remote == null) {
                remote = new DrivingHisInsRemote();
            }
        } catch (Exception e) {
            // Any failure, whether in the config lookup or from malformed JSON, is logged under
            // the config key and swallowed, so this path never calls onError.
            Log.e("dh_instructions_document", e.toString());
            // Every field takes its default value.
            remote = new DrivingHisInsRemote();
        }
        emitter.onSuccess(remote);
    }

    @Override
    public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
        Object obj = this.receiver;
        switch (this.type) {
            case 0:
                ((TrackReferrerMutation) obj).variables().marshaller().marshal(inputFieldWriter);
                break;
            default:
                RemovePaymentSourceInput.marshal((RemovePaymentSourceInput) obj, inputFieldWriter);
                break;
        }
    }

    @Override
    public final void marshal(ResponseWriter writer) {
        Location.marshal((Location) this.receiver, writer);
    }
}
