/*
 * Bundles several small callbacks behind one class: GraphQL input and response marshallers, an
 * RxJava Consumer that raises a loading flag when a subscription starts, and a LiveData Observer
 * that pushes view-model output into fragment views. Each interface method switches on kind and
 * casts target to the type its branch expects. A caller must therefore pair kind with a matching
 * target, or the first call fails with ClassCastException. Kinds overlap across interfaces, so
 * kind 0 means a car ratings writer to one method and a document loading flag to another.
 */
package app.adapters;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.frontlicense.views.FrontLicenseFragment;
import com.welvolin.booking_flow.review.views.ReviewBookingFragment;
import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.RequestBookingMutation;
import com.welvolin.graphql.api.UpdateSocialInfoMutation;
import com.welvolin.graphql.api.type.CarMissingInfoWhereInput;
import com.welvolin.payment.carddetails.views.CardDetailsFragment;
import com.welvolin.rentals.detail.documents.RentalDocumentsFragment;
import com.lanletor.hyrecarandroid.R;

import item.CarItemBinding;
import app.belvorix.DocumentViewModel;
import app.belvorix.ExtensionDocumentAdapter;
import locationsearch.LocationSearchViewModel;
import app.payment.databinding.PaymentMethodsBaseBinding;
import app.ui.widget.ToastNotifier;

import java.io.IOException;
import java.util.List;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallback implements ResponseFieldMarshaller, InputFieldMarshaller, Consumer, Observer {
    /**
     * Its meaning differs per interface method, and any value outside a method's explicit cases
     * falls to that method's default branch.
     */
    public final int kind;
    public final Object target;

    public FragmentCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Writes the car-missing-info filter as input fields; kind is not consulted.
     */
    @Override
    public final void marshal(InputFieldWriter writer) throws IOException {
        CarMissingInfoWhereInput.writeInput((CarMissingInfoWhereInput) this.target, writer);
    }

    /**
     * Kind 0 writes car ratings, 1 a driver's rentals, 2 a booking rental's fragments, and any
     * other value the social-info mutation data.
     */
    @Override
    public final void marshal(ResponseWriter jsonWriter) {
        switch (this.kind) {
            case 0:
                CarByIdQuery.CarRatingsMeta.marshal((CarByIdQuery.CarRatingsMeta) this.target, jsonWriter);
                return;
            case 1:
                GetDriverRentalsByRentalStateQuery.Driver.writeTo((GetDriverRentalsByRentalStateQuery.Driver) this.target, jsonWriter);
                return;
            case 2:
                RequestBookingMutation.Rental.Fragments.marshalFragments((RequestBookingMutation.Rental.Fragments) this.target, jsonWriter);
                return;
            default:
                UpdateSocialInfoMutation.Data.marshal((UpdateSocialInfoMutation.Data) this.target, jsonWriter);
                return;
        }
    }

    /**
     * Called with the Disposable from a subscription's start. The Disposable is not used; only the
     * loading flag is raised. Kind 0 targets a document view model and any other kind a location
     * search view model.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DocumentViewModel this$0 = (DocumentViewModel) this.target;
                Disposable event = (Disposable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // setValue here while the location branch uses postValue; keep them as they are.
                this$0.isLoading.setValue(Boolean.TRUE);
                return;
            default:
                LocationSearchViewModel this$02 = (LocationSearchViewModel) this.target;
                Disposable connectionEvent = (Disposable) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // postValue queues the update for the main thread, so this branch may run off it.
                // Observers see the flag only after the main looper handles the post.
                this$02.loading.postValue(Boolean.TRUE);
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 4 to 6 are explicit; every other value is treated as the rental documents list.
        // Kinds 0 to 3 (the link-item, token-expired and link-search fragments' event observers
        // and the sign-up name error) are now those Kotlin fragments' own observer lambdas.
        switch (this.kind) {
            case 4:
                // Shows a generic error toast each time the event fires; the Unit payload carries
                // no data.
                FrontLicenseFragment this$02 = (FrontLicenseFragment) this.target;
                Unit value = (Unit) obj;
                FrontLicenseFragment.Companion companion2 = FrontLicenseFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ToastNotifier hcToast = this$02.hcToast;
                // hcToast is assigned after construction; reaching this before then throws
                // UninitializedPropertyAccessException, so the following throw null is never
                // reached.
                if (hcToast == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hcToast");
                    throw null;
                }
                String string = this$02.getString(R.string.something_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_wrong)");
                hcToast.showError(string);
                return;
            case 5:
                // Here target is a view binding rather than a fragment; the emitted string is
                // written into its addressText view.
                CarItemBinding carItem = (CarItemBinding) this.target;
                String address = (String) obj;
                ReviewBookingFragment.Companion companion3 = ReviewBookingFragment.Companion;
                Intrinsics.checkNotNullParameter(carItem, "$carItem");
                HeapInternal.suppress_android_widget_TextView_setText(carItem.addressText, address);
                return;
            case 6:
                // The emitted Integer is used as a drawable resource id for the payment icon; a
                // null value fails the not-null check before setImageResource.
                CardDetailsFragment this$03 = (CardDetailsFragment) this.target;
                Integer it2 = (Integer) obj;
                CardDetailsFragment.Companion companion4 = CardDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                PaymentMethodsBaseBinding paymentMethodsBaseBinding = this$03.binding;
                if (paymentMethodsBaseBinding != null) {
                    ImageView imageView = paymentMethodsBaseBinding.cardListBinding.paymentIcon;
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    imageView.setImageResource(it2.intValue());
                    return;
                }
                // Reached only when binding is null; this throws rather than silently dropping the
                // icon update.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                RentalDocumentsFragment this$04 = (RentalDocumentsFragment) this.target;
                List list = (List) obj;
                RentalDocumentsFragment.Companion companion5 = RentalDocumentsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Replaces the adapter's documents in full: clear, addAll, then a full
                // notifyDataSetChanged. An empty list empties the view, and duplicate entries in
                // the list are kept as given.
                ExtensionDocumentAdapter rentalDocumentAdapter = this$04.getExtensionDocumentAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "rentalDocuments");
                rentalDocumentAdapter.documents.clear();
                rentalDocumentAdapter.documents.addAll(list);
                rentalDocumentAdapter.notifyDataSetChanged();
                return;
        }
    }
}
