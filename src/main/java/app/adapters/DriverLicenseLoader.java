/*
 * Wraps a target and an integer kind as a single-value source, a GraphQL variables writer and a
 * GraphQL response writer. As a source it reads the driver licence instructions JSON from remote
 * config and parses it with Gson. It always emits a result, falling back to a default instance
 * when the value parses to null or any step throws. The response writer uses kind to choose the
 * type the target is written as. The variables writer always treats the target as an
 * update-profile mutation.
 */
package app.adapters;

import android.util.Log;

import com.google.gson.Gson;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.RequestBookingMutation;
import com.welvolin.graphql.api.UpdateProfileMutation;
import com.welvolin.graphql.api.fragment.Marketing;
import com.welvolin.zalrivel.model.DriverLicenseInsRemote;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import zalrivel.upload.RemoteMissingDocsRepository;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.IOException;

/**
 * Target type depends on the interface in use: a RemoteMissingDocsRepository for subscribe, an
 * UpdateProfileMutation for marshal, and kind-selected types for writeTo.
 */
public final class DriverLicenseLoader implements ResponseFieldMarshaller, InputFieldMarshaller, SingleOnSubscribe {
    /**
     * Read only by the response marshal.
     */
    public final int kind;
    public final Object target;

    public DriverLicenseLoader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        DriverLicenseInsRemote driverLicenseInsRemote;
        RemoteMissingDocsRepository remoteMissingDocsRepository = (RemoteMissingDocsRepository) this.target;
        try {
            // Any exception here, from the config lookup or from a malformed JSON value, lands in
            // the catch below.
            String value = remoteMissingDocsRepository.remoteConfig.getValue("dl_instructions_document");
            driverLicenseInsRemote = new Gson().fromJson(value, DriverLicenseInsRemote.class);
            // Gson may return null instead of throwing, so this check keeps the emitted value
            // non-null.
            if (driverLicenseInsRemote == null) {
                driverLicenseInsRemote = new DriverLicenseInsRemote();
            }
        } catch (Exception e) {
            Log.e("dl_instructions_document", e.toString());
            // Every field takes its default value.
            driverLicenseInsRemote = new DriverLicenseInsRemote();
        }
        // Both paths leave a non-null value, so subscribers get onSuccess and never onError from
        // this source.
        emitter.onSuccess(driverLicenseInsRemote);
    }

    /**
     * Whatever the kind, the target must be an UpdateProfileMutation here.
     */
    @Override // com.apollographql.apollo.api.internal.InputFieldMarshaller
    public final void marshal(InputFieldWriter writer) throws IOException {
        ((UpdateProfileMutation) this.target).variables().marshaller().marshal(writer);
    }

    @Override // com.apollographql.apollo.api.internal.ResponseFieldMarshaller
    public final void marshal(ResponseWriter jsonReader2) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 writes a ProfilePhoto, 1 a Rentals, 2 a booking request Data, and any other value
        // a Marketing fragment.
        switch (kind) {
            case 0:
                FindSimilarAvailableCarQuery.ProfilePhoto.marshal((FindSimilarAvailableCarQuery.ProfilePhoto) target, jsonReader2);
                return;
            case 1:
                GetQuaroDorByIdQuery.Rentals.marshal((GetQuaroDorByIdQuery.Rentals) target, jsonReader2);
                return;
            case 2:
                RequestBookingMutation.Data.marshal((RequestBookingMutation.Data) target, jsonReader2);
                return;
            default:
                Marketing.marshal((Marketing) target, jsonReader2);
                return;
        }
    }
}
