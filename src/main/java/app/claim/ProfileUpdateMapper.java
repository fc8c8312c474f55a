/*
 * Groups three Rx and Apollo callbacks under one int type. read parses either a car or Stripe
 * payment information depending on type. test keeps activity results whose code is -1. apply turns
 * a profile-update response into a completed Completable on success, or throws
 * ProfileUpdateException carrying the first error's message.
 */
package app.claim;

import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.UpdateUserProfileMutation;
import com.welvolin.graphql.api.fragment.Stripe;
import com.welvolin.profile.data.remote.ProfileUpdateException;
import com.welvolin.utils.android.Result;

import kotlin.collections.CollectionsKt;
import io.reactivex.Completable;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseReader;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProfileUpdateMapper implements Predicate, ResponseReader.ObjectReader, Function {
	public static final ProfileUpdateMapper USER_PROFILE = new ProfileUpdateMapper(0);
	public static final ProfileUpdateMapper CAR_BY_ID = new ProfileUpdateMapper(1);
	public static final ProfileUpdateMapper STRIPE_INFO = new ProfileUpdateMapper(2);
	public static final ProfileUpdateMapper DEFAULT_RESULT = new ProfileUpdateMapper(3);

	public final int type;

	public ProfileUpdateMapper(int type) {
		this.type = type;
	}

	@Override
	public Object read(ResponseReader reader) {
		// Only type 1 reads a car. Types 0, 2 and 3, and any other value, read Stripe payment
		// information.
		switch (this.type) {
			case 1:
				return CarByIdQuery.Car.Companion.invoke(reader);
			default:
				return Stripe.StripePaymentInformation.Companion.invoke(reader);
		}
	}

	@Override
	public boolean test(Object o) {
		Result result = (Result) o;
		Intrinsics.checkNotNullParameter(result, "result");
		// -1 is the value of Android's Activity.RESULT_OK, so only successful activity results
		// pass the filter.
		return result.getResultCode() == -1;
	}

	@Override
	public Object apply(Object o) throws ProfileUpdateException {
		Response response = (Response) o;
		Intrinsics.checkNotNullParameter(response, "response");

		// Success requires no errors, non-null data, a non-null updateProfile, and success exactly
		// TRUE. A null or false success falls through to the throw, even when the response has no
		// errors.
		if (!response.hasErrors()) {
			UpdateUserProfileMutation.Data data = (UpdateUserProfileMutation.Data) response.getData();
			boolean success = false;
			if (data != null) {
				UpdateUserProfileMutation.UpdateProfile updateProfile = data.getUpdateProfile();
				if (updateProfile != null) {
					success = Intrinsics.areEqual(updateProfile.getSuccess(), Boolean.TRUE);
				}
			}
			if (success) {
				return Completable.complete();
			}
		}

		List errors = response.getErrors();
		Intrinsics.checkNotNullExpressionValue(errors, "response.errors()");
		Error firstErrorOrNull = (Error) CollectionsKt.firstOrNull(errors);

		String str;

		// With no errors, or a first error that has no message, the exception carries an empty
		// message. For example, an error-free response whose success is false throws with an empty
		// message.
		if (firstErrorOrNull == null || (str = firstErrorOrNull.getMessage()) == null) {
			str = "";
		}

		throw new ProfileUpdateException(str);
	}
}
