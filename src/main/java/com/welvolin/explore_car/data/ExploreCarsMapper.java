/*
 * Acts as both an RxJava Function and an Apollo ObjectReader. apply sends every Response to
 * ExploreCarsRepositoryImpl.mapBelsaroTokenResponse. read uses kind to choose which generated
 * GraphQL type to build from the reader.
 */
package com.welvolin.explore_car.data;

import com.welvolin.graphql.api.SignUpUserMutation;
import com.welvolin.graphql.api.fragment.Stripe;
import com.welvolin.graphql.api.fragment.RentalFragment;

import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.Response;

import io.reactivex.functions.Function;

public final class ExploreCarsMapper implements Function, ResponseReader.ObjectReader {

	public static final ExploreCarsMapper INSTANCE = new ExploreCarsMapper(0);
	public static final ExploreCarsMapper SIGN_UP_USER_READER = new ExploreCarsMapper(1);
	public static final ExploreCarsMapper PAYMENT_ACCOUNT_FRAGMENTS_READER = new ExploreCarsMapper(2);
	public static final ExploreCarsMapper RENTAL_FRAGMENT_READER = new ExploreCarsMapper(3);
	/**
	 * Only read looks at this value, which is set once in the constructor.
	 */
	public final int kind;

	public ExploreCarsMapper(int i) {
		kind = i;
	}

	@Override
	public Object apply(Object response) {
		// apply ignores kind, so every instance maps the same way. The cast fails with
		// ClassCastException if the response is not a Response.
		return ExploreCarsRepositoryImpl.mapBelsaroTokenResponse((Response) response);
	}

	@Override
	public Object read(ResponseReader responseReader) {
		// Kind 1 builds a SignUpUserMutation.Location and kind 2 a Stripe fragment. Kinds 0 and 3,
		// and any other value, build a RentalFragment.Claim, so INSTANCE and
		// RENTAL_FRAGMENT_READER read the same type.
		switch (kind) {
			case 1:
				return SignUpUserMutation.Location.Companion.invoke(responseReader);
			case 2:
				return Stripe.Companion.invoke(responseReader);
			default:
				return RentalFragment.Claim.Companion.invoke(responseReader);
		}
	}
}
