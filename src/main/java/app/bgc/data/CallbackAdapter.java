/*
 * Bundles several unrelated callbacks in one class, choosing the behaviour by the integer kind
 * passed at construction and casting target to the type that branch expects. It acts as an RxJava
 * Consumer that sets loading flags, as a Function that maps a phone number to an error message or
 * a Calendar to formatted text, and as a SingleOnSubscribe that reads a cached location from
 * preferences. It is also an Apollo ResponseFieldMarshaller that writes response data and a
 * LiveData Observer that routes values to fragments or a map. The kind and target must match: a
 * mismatch fails with a ClassCastException only when the callback fires, not at construction.
 */
package app.bgc.data;

import androidx.lifecycle.Observer;

import app.forms2.Event;
import app.linkitem.LinkItemErrorScreenState;
import app.booking.OfferCheckoutViewModel;
import app.toolbar.views.ImageButtonHolder;
import kotlin.text.StringsKt;
import app.evdetro.ManualDLSubmissionMutation;
import auth.register.RegisterViewModel;
import booking.dates.DateSelectionViewModel;
import payment.cardform.PaymentViewModel;

import com.belsaro.ui.features.connection.error.LinkItemErrorFragment;
import com.belsaro.ui.features.forms.FormSuccessFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.welvolin.authentication.forgotpassword.ForgotPasswordFragment;
import com.welvolin.explore_car.views.CarsMapFragment;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.SubmitDamageClaimMutation;
import com.welvolin.graphql.api.ViewerUserSummaryQuery;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.location.GeoLoc;
import com.lanletor.location.LocationResult;

import com.google.android.gms.maps.GoogleMap;
import kotlin.jvm.functions.Function1;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import extensions.ImageButtonHolderExtensionsKt;

import java.util.Calendar;
import java.util.NoSuchElementException;

/**
 * Each interface method reads kind on its own, so the same number picks unrelated behaviour in
 * different methods; kind 0 in accept has nothing to do with kind 0 in onChanged.
 */
public final class CallbackAdapter implements SingleOnSubscribe, ResponseFieldMarshaller, Observer, Function, Consumer {
    /**
     * Fixed at construction; values not matched by a case fall into each method's default branch.
     */
    public final int kind;
    /**
     * Cast on every call to the type the current branch needs, and held for the adapter's
     * lifetime, so the adapter keeps its view model, fragment, map or function reachable.
     */
    public final Object target;

    @Override
    public void accept(Object obj) {
        // Sets a loading flag to true: kind 0 targets the checkout view model's payment flag, and
        // any other kind targets the payment view model's flag.
        switch (kind) {
            case 0:
                OfferCheckoutViewModel checkoutViewModel = (OfferCheckoutViewModel) target;
                Disposable subscription = (Disposable) obj;
                Intrinsics.checkNotNullParameter(checkoutViewModel, "this$0");
                checkoutViewModel.isPaymentLoading.setValue(Boolean.TRUE);
                return;
            default:
                PaymentViewModel paymentViewModel = (PaymentViewModel) target;
                Disposable paymentSubscription = (Disposable) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                paymentViewModel.isLoading.setValue(Boolean.TRUE);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 validates a phone number and any other kind formats a date, so a caller passing
        // an unexpected kind gets the date branch and a cast failure on a String.
        switch (kind) {
            case 0:
                RegisterViewModel registerViewModel = (RegisterViewModel) target;
                String phone = (String) obj;
                Intrinsics.checkNotNullParameter(registerViewModel, "this$0");
                // A valid phone maps to an empty message; otherwise the text comes from the
                // remote-configured phone field error, so the UI can bind the result directly.
                if (registerViewModel.getPhoneValidator().isValid(phone)) {
                    return "";
                }
                return registerViewModel.getEmailRemoteParams().getPhone_field_error();
            default:
                DateSelectionViewModel dateSelectionViewModel = (DateSelectionViewModel) target;
                Calendar calendar = (Calendar) obj;
                Intrinsics.checkNotNullParameter(dateSelectionViewModel, "this$0");
                // Formats the calendar's instant with the view model's shared date format.
                return dateSelectionViewModel.dateFormat.format(calendar.getTime());
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Ignores kind entirely: any adapter subscribed as a Single source must hold a JSON
        // target.
        JSON json = (JSON) target;
        Intrinsics.checkNotNullParameter(json, "this$0");
        // A missing key returns the default, so a blank or null value means nothing is cached and
        // is reported as NoSuchElementException; callers can tell this apart from a malformed
        // entry, which arrives as the parsing exception.
        String string = json.preferences.getString(json.locationKey, "");
        if (string == null || StringsKt.isBlank(string)) {
            emitter.onError(new NoSuchElementException("Not Found"));
            return;
        }
        try {
            // Parse failures are sent through onError rather than thrown out of subscribe, so the
            // Single ends with an error signal.
            LocationResult locationResult = new Gson().fromJson(string, LocationResult.class);
            emitter.onSuccess(locationResult);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Kinds 1 to 3 delegate to the target's own marshaller; kind 0 and every kind above 3
        // write the driver-licence images field.
        switch (kind) {
            case 1:
                ((FindSimilarAvailableCarQuery.File) target).marshaller().marshal(writer);
                return;
            case 2:
                ((SubmitDamageClaimMutation.Data) target).marshaller().marshal(writer);
                return;
            case 3:
                ((ViewerUserSummaryQuery.Data) target).marshaller().marshal(writer);
                return;
            default:
                ManualDLSubmissionMutation.ImagesData imagesData = (ManualDLSubmissionMutation.ImagesData) target;
                ManualDLSubmissionMutation.ImagesData.ImagesDataFieldMapper imagesDataFieldMapper = ManualDLSubmissionMutation.ImagesData.FIELD_MAPPER;
                Intrinsics.checkNotNullParameter(imagesData, "this$0");
                // Writes only the first declared field; a null images object writes null for that
                // field instead of skipping it.
                writer.writeObject(ManualDLSubmissionMutation.ImagesData.FIELDS[0], imagesData.submitDriverLicenseVerificationImages != null ? imagesData.submitDriverLicenseVerificationImages.marshaller() : null);
                return;
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Kinds 0 to 3 each expect a different target type; any other kind treats target as a
        // Function1 and forwards the Boolean.
        switch (kind) {
            case 0:
                LinkItemErrorFragment.bindErrorState((LinkItemErrorFragment) target, (LinkItemErrorScreenState) obj);
                return;
            case 1:
                FormSuccessFragment.handleEvent((FormSuccessFragment) target, (Event) obj);
                return;
            case 2:
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) target;
                Boolean isNextable = (Boolean) obj;
                ForgotPasswordFragment.Companion forgotPasswordCompanion = ForgotPasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
                ImageButtonHolder actionButtonProvider = forgotPasswordFragment.getActionButtonProvider();
                // Fails fast with a named exception if LiveData delivers a null Boolean, before it
                // reaches the button extension.
                Intrinsics.checkNotNullExpressionValue(isNextable, "isNextable");
                ImageButtonHolderExtensionsKt.setEnabled(actionButtonProvider, isNextable);
                return;
            case 3:
                GoogleMap googleMapWrapper = (GoogleMap) target;
                GeoLoc loc = (GeoLoc) obj;
                CarsMapFragment.Companion carsMapCompanion = CarsMapFragment.Companion;
                Intrinsics.checkNotNullParameter(googleMapWrapper, "$googleMap");
                // Each GeoLoc emission adds a new marker built from its latitude and longitude;
                // markers added earlier are not removed here.
                googleMapWrapper.addMarker(PriceFormatter.toMarkerOptions(new LatLng(loc.getLat(), loc.getLng())));
                return;
            default:
                Function1 tmp0 = (Function1) target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(bool);
                return;
        }
    }

    /**
     * Argument order is target then kind, and nothing is validated here, so a wrong pairing shows
     * up only when a callback runs.
     */
    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
