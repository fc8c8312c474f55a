/*
 * Packs three unrelated callbacks into one class. It is a GraphQL response marshaller chosen by
 * kind, a Single mapping step that hands a license verification result to
 * BgcRepositoryImpl.afterSubmitLicense, and a Single source that loads profile image instructions
 * from remote config. Which role runs depends on the interface the caller invokes, so owner must
 * have the matching type.
 */
package app.bgc.data;

import android.util.Log;

import app.evdetro.AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2;

import com.google.gson.Gson;
import com.welvolin.graphql.api.AndroidFetchBelsaroTokenQuery;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.fragment.Owner;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;
import com.welvolin.zalrivel.model.ProfileImageInsRemote;

import io.reactivex.functions.Function;

import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import zalrivel.upload.RemoteMissingDocsRepository;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Kind selects the marshalled type in marshal; apply and subscribe ignore kind and cast owner
 * directly.
 */
public final class ProfileInstructionsLoader implements Function, ResponseFieldMarshaller, SingleOnSubscribe {
    public final int kind;
    public final Object owner;

    @Override
    public final void marshal(ResponseWriter jsonReader2) {
        int kind = this.kind;
        Object target = this.owner;
        // Kinds 1 to 4 pick a type; any other kind, including 0, marshals owner as
        // UserPrivateDetails, and a mismatched owner throws ClassCastException.
        switch (kind) {
            case 1:
                ((AndroidFetchBelsaroTokenQuery.BelsaroToken) target).marshaller().marshal(jsonReader2);
                return;
            case 2:
                ((FindSimilarAvailableCarQuery.User) target).marshaller().marshal(jsonReader2);
                return;
            case 3:
                ((GetDriverRentalsByRentalStateQuery.Data) target).marshaller().marshal(jsonReader2);
                return;
            case 4:
                ((Owner) target).marshaller().marshal(jsonReader2);
                return;
            default:
                ((UserPrivateDetails) target).marshaller().marshal(jsonReader2);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        BgcRepositoryImpl bgcRepositoryImpl = (BgcRepositoryImpl) this.owner;
        SubmitDriverLicenseVerificationV2 result = (SubmitDriverLicenseVerificationV2) value;
        return bgcRepositoryImpl.afterSubmitLicense(result);
    }

    @Override
    public final void subscribe(SingleEmitter channelEmitter) {
        RemoteMissingDocsRepository remoteMissingDocsRepository = (RemoteMissingDocsRepository) this.owner;
        ProfileImageInsRemote profileImageInsRemote = null;
        try {
            // Gson returns null for a null or empty config value instead of throwing, so the null
            // check below is needed as well as the catch.
            profileImageInsRemote = new Gson().fromJson(remoteMissingDocsRepository.remoteConfig.getValue("profile_image_instructions"), ProfileImageInsRemote.class);
        } catch (Exception instructionsError) {
            Log.e("profile_image_instructions", instructionsError.toString());
            // Every field takes the model's default.
            profileImageInsRemote = new ProfileImageInsRemote();
        }
        if (profileImageInsRemote == null) {
            profileImageInsRemote = new ProfileImageInsRemote();
        }
        // A bad or missing config never turns into an error here; subscribers get a default model.
        channelEmitter.onSuccess(profileImageInsRemote);
    }

    public ProfileInstructionsLoader(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
