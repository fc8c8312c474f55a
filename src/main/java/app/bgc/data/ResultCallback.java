/*
 * Bundles several callbacks keyed by kind, each casting target to the type that kind expects. As a
 * Single source, kind 0 loads the checkout config for BgcRepositoryImpl.getCheckoutData, and any
 * other kind loads residency instructions. As an Observer, kinds 0 to 2 and the default route
 * values to a login error handler, a barcode capture launch, a toolbar title and a date label. As
 * marshallers, it writes a referrer input or one of several GraphQL response types. A kind paired
 * with the wrong target type throws ClassCastException when invoked.
 */
package app.bgc.data;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.forms2.Event;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;
import com.google.gson.Gson;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.backlicense.views.BackLicenseFragment;
import com.welvolin.bgc.checkout.data.CheckoutData;
import com.welvolin.graphql.api.AndroidAccountDeletionRequestMutation;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetDriverEligibilityQuery;
import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.TrackReferrerMutation;
import com.welvolin.graphql.api.UpdateProfileMutation;
import com.welvolin.graphql.api.fragment.Legal;
import com.welvolin.graphql.api.type.ReferrerInput;
import com.welvolin.zalrivel.model.ProofOfResiInsRemote;
import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.location.history.LocationHistoryActivity;

import bindings.MapListBinding;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import zalrivel.upload.RemoteMissingDocsRepository;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.NoSuchElementException;


public final class ResultCallback implements SingleOnSubscribe, ResponseFieldMarshaller, InputFieldMarshaller, Observer {
    /**
     * Chooses the branch in every method; fixed at construction.
     */
    public final int kind;

    public final Object target;


    @Override
    public void subscribe(SingleEmitter channelEmitter) {
        switch (this.kind) {
            case 0:
                BgcRepositoryImpl bgcRepositoryImpl = (BgcRepositoryImpl) this.target;
                CheckoutData checkoutData = null;
                try {
                    // Unlike the instructions branch, checkout has no default. A parse failure, or
                    // a null from Gson for a missing or empty value, ends the Single with
                    // NoSuchElementException.
                    checkoutData = new Gson().fromJson(bgcRepositoryImpl.dataSource.getValue("bgc_checkout"), CheckoutData.class);
                } catch (Exception checkoutError) {
                    Log.e("CheckoutRepository", checkoutError.toString());
                }
                if (checkoutData == null) {
                    channelEmitter.onError(new NoSuchElementException("No BGC Config"));
                    return;
                } else {
                    channelEmitter.onSuccess(checkoutData);
                    return;
                }
            default:
                RemoteMissingDocsRepository remoteMissingDocsRepository = (RemoteMissingDocsRepository) this.target;
                ProofOfResiInsRemote proofOfResiInsRemote = null;
                try {
                    // Parse errors and null results both yield a default model, so this branch
                    // only emits success.
                    proofOfResiInsRemote = new Gson().fromJson(remoteMissingDocsRepository.remoteConfig.getValue("residency_instructions_document"), ProofOfResiInsRemote.class);
                } catch (Exception instructionsError) {
                    Log.e("residency_instructions_document", instructionsError.toString());
                    // Every field takes the model's default.
                    proofOfResiInsRemote = new ProofOfResiInsRemote();
                }
                if (proofOfResiInsRemote == null) {
                    proofOfResiInsRemote = new ProofOfResiInsRemote();
                }
                channelEmitter.onSuccess(proofOfResiInsRemote);
                return;
        }
    }

    @Override
    public void onChanged(Object value) {
        // Kind numbering here is independent of subscribe and marshal, so the same kind selects a
        // different target type per interface.
        switch (this.kind) {
            case 0:
                LinkItemLoginFragment.handleErrorEventFromFlow((LinkItemLoginFragment) this.target, (Event) value);
                return;
            case 1: {
                BackLicenseFragment fragment = (BackLicenseFragment) this.target;
                BgcNavigator navigator = fragment.bgcNavigator;
                // The emitted value is ignored; any change launches barcode capture from the
                // fragment's navigator.
                navigator.launchBarcodeCapture(fragment);
                return;
            }
            case 2: {
                HcToolbar toolbar = (HcToolbar) this.target;
                // The value is set as the toolbar's title text through HeapInternal's setText
                // wrapper.
                HeapInternal.suppress_android_widget_TextView_setText(toolbar.getTitle(), (String) value);
                return;
            }
            default: {
                // The default kind treats the value as text for the history screen's date view.
                LocationHistoryActivity activity = (LocationHistoryActivity) this.target;
                MapListBinding binding = activity.binding;
                HeapInternal.suppress_android_widget_TextView_setText(binding.dateView, (String) value);
                return;
            }
        }
    }

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind and always treats target as a ReferrerInput.
     */
    @Override
    public void marshal(InputFieldWriter inputFieldWriter) throws java.io.IOException {
        ((ReferrerInput) this.target).marshaller().marshal(inputFieldWriter);
    }

    @Override
    public void marshal(ResponseWriter jsonReader2) {
        // Kind 0 has no case and falls to the default, marshalling target as Legal.
        switch (this.kind) {
            case 1:
                ((AndroidAccountDeletionRequestMutation.DeleteAccountRequest) this.target).marshaller().marshal(jsonReader2);
                return;
            case 2:
                ((FindSimilarAvailableCarQuery.Photo) this.target).marshaller().marshal(jsonReader2);
                return;
            case 3:
                ((GetDriverEligibilityQuery.DetermineDlvrEligibility) this.target).marshaller().marshal(jsonReader2);
                return;
            case 4:
                ((GetQuaroDorByIdQuery.Node.Fragments) this.target).marshaller().marshal(jsonReader2);
                return;
            case 5:
                ((TrackReferrerMutation.TrackLeadReferrer) this.target).marshaller().marshal(jsonReader2);
                return;
            case 6:
                ((UpdateProfileMutation.User) this.target).marshaller().marshal(jsonReader2);
                return;
            default:
                ((Legal) this.target).marshaller().marshal(jsonReader2);
                return;
        }
    }
}
