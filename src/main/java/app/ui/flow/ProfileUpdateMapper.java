/*
 * Holds RxJava and Apollo callbacks for profile updates in one class, with shared instances whose
 * id picks the behaviour. As a Function, id 0 checks an update-profile mutation and either returns
 * a completed Completable or throws ProfileUpdateException. Any other id turns a response's first
 * GraphQL error into a failed Completable. As a Predicate it accepts results whose code is -1, and
 * as an Apollo object reader the id picks the generated type to read.
 */
package app.ui.flow;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolin.authentication.phoneverif.ProfileUpdateException;
import com.welvolin.graphql.api.AndroidFetchBelsaroTokenQuery;
import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.UpdateFirstNameMutation;
import com.welvolin.graphql.api.UpdateUserProfileMutation;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;
import com.welvolin.utils.android.Result;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import io.reactivex.internal.operators.completable.CompletableError;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public final class ProfileUpdateMapper
implements Function,
Predicate,
ResponseReader.ObjectReader {
    public static final ProfileUpdateMapper PROFILE_UPDATE = new ProfileUpdateMapper(0);
    public static final ProfileUpdateMapper ERRORS_TO_COMPLETABLE = new ProfileUpdateMapper(1);
    public static final ProfileUpdateMapper BELSARO_VIEWER_READER = new ProfileUpdateMapper(2);
    public static final ProfileUpdateMapper CAR_DATA_READER = new ProfileUpdateMapper(3);
    public static final ProfileUpdateMapper RENTAL_VIEWER_READER = new ProfileUpdateMapper(4);
    public static final ProfileUpdateMapper FIRST_NAME_UPDATE_READER = new ProfileUpdateMapper(5);
    public static final ProfileUpdateMapper USER_DETAILS_NESTED_READER = new ProfileUpdateMapper(6);
    public static final ProfileUpdateMapper RESULT_OK_FILTER = new ProfileUpdateMapper(7);
    // Selects which of the behaviours below this instance provides.
    public final int id;

    public ProfileUpdateMapper(int id) {
        this.id = id;
    }

    /**
     * Works the same for every id: the input must be a Result and passes only when its code is -1.
     */
    @Override
    public final boolean test(Object input) {
        Result result = (Result) input;
        Intrinsics.checkNotNullParameter(result, "result");
        return result.getResultCode() == -1;
    }

    @Override
    public final Object apply(Object input) throws ProfileUpdateException {
        switch (this.id) {
            case 0:
                {
                    Response response = (Response) input;
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Success needs both no GraphQL errors and an updateProfile success of exactly
                    // TRUE. A null or FALSE success falls through to the throw.
                    if (!response.hasErrors()) {
                        UpdateUserProfileMutation.Data data = (UpdateUserProfileMutation.Data) response.getData();
                        boolean succeeded = false;
                        if (data != null) {
                            UpdateUserProfileMutation.UpdateProfile updateProfile = data.getUpdateProfile();
                            if (updateProfile != null) {
                                succeeded = Intrinsics.areEqual(updateProfile.getSuccess(), Boolean.TRUE);
                            }
                        }
                        if (succeeded) {
                            return Completable.complete();
                        }
                    }
                    // The message comes from the first error, or is empty if there is none. For
                    // example, a response with no errors and success FALSE has an empty error
                    // list, so it throws ProfileUpdateException("").
                    List errors = response.getErrors();
                    Intrinsics.checkNotNullExpressionValue(errors, "response.errors()");
                    com.apollographql.apollo.api.Error error = (com.apollographql.apollo.api.Error) CollectionsKt.firstOrNull(errors);
                    String message;
                    if (error == null || (message = error.getMessage()) == null) {
                        message = "";
                    }
                    throw new ProfileUpdateException(message);
                }
            default:
                {
                    Response response = (Response) input;
                    Intrinsics.checkNotNullParameter(response, "response");
                    Completable completable;
                    // Unlike id 0, errors here are returned as an error Completable rather than
                    // thrown, and the success flag is not checked. hasErrors is true only for a
                    // non-empty list, so first() always finds an element.
                    if (response.hasErrors()) {
                        List errors = response.getErrors();
                        Intrinsics.checkNotNullExpressionValue(errors, "response.errors()");
                        String message = ((com.apollographql.apollo.api.Error) CollectionsKt.first(errors)).getMessage();
                        Exception e = new Exception(message);
                        // Building CompletableError through onAssembly gives the same Completable
                        // as Completable.error(e).
                        completable = RxJavaPlugins.onAssembly(new CompletableError(e));
                    } else {
                        completable = Completable.complete();
                    }
                    return completable;
                }
        }
    }

    /**
     * Ids 2 to 5 each read their own generated type. Every other id, including 0, 1, 6 and 7,
     * reads the full user private details.
     */
    @Override
    public final Object read(ResponseReader reader) {
        switch (id) {
            case 2:
                return AndroidFetchBelsaroTokenQuery.Viewer.Companion.invoke(reader);
            case 3:
                return CarByIdQuery.Data.Companion.invoke(reader);
            case 4:
                return GetQuaroDorByIdQuery.Viewer.Companion.invoke(reader);
            case 5:
                return UpdateFirstNameMutation.UpdateProfile.Companion.invoke(reader);
            default:
                return UserPrivateDetails.Companion.invoke(reader);
        }
    }
}
