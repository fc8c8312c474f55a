/*
 * Converts values in two unrelated ways, picked by the int kind each instance holds. As an RxJava
 * Function, apply maps an Apollo Response through
 * ExploreCarsRepositoryImpl.mapTrackReferrerResponse when kind is 0, and for any other kind joins
 * the lines of an android.location.Address into one comma-separated string. As an Apollo
 * ObjectReader, read uses kind to pick a generated GraphQL reader. The six constants differ only
 * in kind.
 */
package com.welvolin.explore_car.data;

import android.location.Address;

import com.welvolin.graphql.api.GetSubmittedReportsQuery;
import com.welvolin.graphql.api.UpdatePaymentInfoMutation;
import com.welvolin.graphql.api.UpdateZipMutation;
import com.welvolin.graphql.api.fragment.RentalFragment;

import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.Response;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;


public final class AddressLinesMapper implements Function, ResponseReader.ObjectReader {

	public static final AddressLinesMapper ZERO = new AddressLinesMapper(0);
	public static final AddressLinesMapper ONE = new AddressLinesMapper(1);
	public static final AddressLinesMapper TWO = new AddressLinesMapper(2);
	public static final AddressLinesMapper THREE = new AddressLinesMapper(3);
	public static final AddressLinesMapper FOUR = new AddressLinesMapper(4);
	public static final AddressLinesMapper FIVE = new AddressLinesMapper(5);
	/**
	 * Drives the switch in both apply and read; it is fixed by the constructor.
	 */
	public final int kind;

	@Override
	public Object apply(Object response) {
		switch (kind) {
			case 0:
				return ExploreCarsRepositoryImpl.mapTrackReferrerResponse((Response) response);
			default:
				{
					// Any kind other than 0 expects an Address here, so a Response passed in fails
					// with ClassCastException.
					Address address = (Address) response;
					Intrinsics.checkNotNullParameter(address, "it");
					StringBuilder builder = new StringBuilder();
					// This is -1 for an address with no lines, which skips the loop and leaves the
					// builder empty.
					int maxAddressLineIndex = address.getMaxAddressLineIndex();
					if (maxAddressLineIndex >= 0) {
						int i = 0;
						while (true) {
							int nextIndex = i + 1;
							builder.append(address.getAddressLine(i));
							builder.append(",");
							if (i == maxAddressLineIndex) {
								break;
							}
							i = nextIndex;
						}
					}
					// Drop the trailing separator
					int length = builder.length();
					int valid = 1;
					// Keeping one character fewer removes the last comma: "A,B," has length 4,
					// keeps 3 and returns "A,B". An empty builder gives -1, clamped to 0, so the
					// result is an empty string.
					int keepCount = length - 1;
					if (keepCount < 0) {
						keepCount = 0;
					}
					if ((keepCount < 0 ? 0 : valid) == 0) {
						String message = "Requested character count " + keepCount + " is less than zero.";
						throw new IllegalArgumentException(message.toString());
					}
					int currentLength = builder.length();
					return builder.subSequence(0, keepCount > currentLength ? currentLength : keepCount).toString();
				}
		}
	}

	public AddressLinesMapper(int i) {
		kind = i;
	}

	@Override
	public Object read(ResponseReader responseReader) {
		// Kinds 0, 4 and 5, like any other unlisted value, fall through to the RentalFragment.Car
		// reader.
		switch (kind) {
			case 1:
				return GetSubmittedReportsQuery.Me.Companion.invoke(responseReader);
			case 2:
				return UpdatePaymentInfoMutation.UpdatePaymentInfo.Companion.invoke(responseReader);
			case 3:
				return UpdateZipMutation.Location.Companion.invoke(responseReader);
			default:
				return RentalFragment.Car.Companion.invoke(responseReader);
		}
	}
}
