/*
 * Maps responses for phone verification and image picking, with shared instances whose id picks
 * the behaviour. As a Function, id 0 converts a phone-summary query response into a
 * UserPhoneSummary, and id 1 turns a picker Result into a list of URI strings. Any other id maps
 * GraphQL errors to a failed Completable. As an Apollo object reader, the id picks which generated
 * type reads the current object.
 */
package app.ui.flow;

import android.content.ClipData;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolin.graphql.api.AndroidGetUserPhoneSummaryQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.RequestBookingMutation;
import com.welvolin.graphql.api.UpdateSocialInfoMutation;
import com.welvolin.graphql.api.fragment.Owner;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;
import com.welvolin.utils.android.Result;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import io.reactivex.internal.operators.completable.CompletableError;

import io.reactivex.functions.Function;

import verifmodel.UserPhoneSummary;

import java.util.ArrayList;
import java.util.List;

public final class ResponseMapper
implements Function,
ResponseReader.ObjectReader {
    public static final ResponseMapper PHONE_SUMMARY = new ResponseMapper(0);
    public static final ResponseMapper CLIP_DATA_URIS = new ResponseMapper(1);
    public static final ResponseMapper DRIVER_READER = new ResponseMapper(2);
    public static final ResponseMapper RENTAL_FRAGMENTS_READER = new ResponseMapper(3);
    public static final ResponseMapper SOCIAL_INFO_DATA_READER = new ResponseMapper(4);
    public static final ResponseMapper OWNER_READER = new ResponseMapper(5);
    public static final ResponseMapper ERRORS_TO_COMPLETABLE = new ResponseMapper(6);
    public static final ResponseMapper USER_PRIVATE_DETAILS_READER = new ResponseMapper(7);
    // Selects which of the behaviours below this instance provides.
    public final int id;

    public ResponseMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object input) {
        int id = this.id;
        AndroidGetUserPhoneSummaryQuery.PhoneVerification verification = null;
        Object found = null;
        // found records whether a value was located. The typed locals beside it hold what is
        // copied or returned.
        switch (id) {
            case 0:
                {
                    Response response = (Response) input;
                    Intrinsics.checkNotNullParameter(response, "response");
                    AndroidGetUserPhoneSummaryQuery.Data data = (AndroidGetUserPhoneSummaryQuery.Data) response.getData();
                    // A null data, viewer or phone verification at any level gives an empty
                    // UserPhoneSummary rather than an error.
                    if (data != null) {
                        AndroidGetUserPhoneSummaryQuery.Viewer viewer = data.getViewer();
                        if (viewer != null) {
                            verification = viewer.getPhoneVerification();
                            found = verification;
                        }
                    }
                    UserPhoneSummary summary;
                    if (found == null) {
                        summary = new UserPhoneSummary();
                    } else {
                        // Each field of the query's phone verification is copied one to one into
                        // the summary.
                        summary = new UserPhoneSummary();
                        summary.setId(verification.getId());
                        summary.setUserId(verification.getUser_id());
                        summary.setPhoneNumber(verification.getPhone_number());
                        summary.setVerified(verification.getVerified());
                        summary.setUnverifiedAt(verification.getUnverified_at());
                        summary.setUpdatedAt(verification.getUpdated_at());
                        summary.setCreatedAt(verification.getCreated_at());
                    }
                    return summary;
                }
            case 1:
                {
                    Result result = (Result) input;
                    Intrinsics.checkNotNullParameter(result, "intent");
                    ArrayList<String> list = new ArrayList<>();
                    // getData() must return the picker's Intent. Its clip data, when present,
                    // holds every item of a multiple selection.
                    ClipData clipData = result.getData().getClipData();
                    if (clipData != null) {
                        int index = 0;
                        int itemCount = clipData.getItemCount();
                        // The loop visits indices 0 to itemCount-1, so three picked images add
                        // three URI strings in order. The guard keeps an empty clip data from
                        // reading item 0.
                        if (itemCount > 0) {
                            while (true) {
                                int next = index + 1;
                                String uri = clipData.getItemAt(index).getUri().toString();
                                Intrinsics.checkNotNullExpressionValue(uri, "clipData.getItemAt(i).uri.toString()");
                                list.add(uri);
                                if (next >= itemCount) {
                                    break;
                                }
                                index = next;
                            }
                        }
                        // found is set even when the clip data has no items, so an empty clip data
                        // returns an empty list instead of using the fallback below.
                        found = list;
                    }
                    // Without clip data the single picked uri is used.
                    if (found == null) {
                        // String.valueOf turns a missing data URI into the text "null", so this
                        // path always adds exactly one entry.
                        list.add(String.valueOf(result.getData().getData()));
                    }
                    return list;
                }
            default:
                {
                    Response response = (Response) input;
                    Intrinsics.checkNotNullParameter(response, "response");
                    Completable completable;
                    // Only the first error's message is used. A response without errors completes,
                    // whatever its data says.
                    if (response.hasErrors()) {
                        List errors = response.getErrors();
                        Intrinsics.checkNotNullExpressionValue(errors, "response.errors()");
                        String message = ((com.apollographql.apollo.api.Error) CollectionsKt.first(errors)).getMessage();
                        Exception e = new Exception(message);
                        completable = RxJavaPlugins.onAssembly(new CompletableError(e));
                    } else {
                        completable = Completable.complete();
                    }
                    return completable;
                }
        }
    }

    @Override
    public final Object read(ResponseReader reader) {
        // Ids 2 to 5 each read their own generated type. Every other id, including 0, 1, 6 and 7,
        // reads user private details.
        switch (id) {
            case 2:
                return GetDriverRentalsByRentalStateQuery.Driver.Companion.invoke(reader);
            case 3:
                return RequestBookingMutation.Rental.Fragments.Companion.invoke(reader);
            case 4:
                return UpdateSocialInfoMutation.Data.Companion.invoke(reader);
            case 5:
                return Owner.Companion.invoke(reader);
            default:
                return UserPrivateDetails.Companion.invoke(reader);
        }
    }
}
