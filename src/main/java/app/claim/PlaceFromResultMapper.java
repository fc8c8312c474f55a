/*
 * Serves two roles that depend on an int type. As an Apollo ObjectReader, it parses a response
 * object into a model chosen by type. As an Rx Function, it extracts the picked Place from the
 * data intent of an autocomplete Result, whatever its type.
 */
package app.claim;

import com.google.android.libraries.places.widget.Autocomplete;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.RequestBookingMutation;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;
import com.welvolin.utils.android.Result;

import com.apollographql.apollo.api.internal.ResponseReader;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceFromResultMapper implements Function, ResponseReader.ObjectReader {
	public static final PlaceFromResultMapper USER_PRIVATE_DETAILS = new PlaceFromResultMapper(0);
	public static final PlaceFromResultMapper DRIVER_RENTALS = new PlaceFromResultMapper(1);
	public static final PlaceFromResultMapper REQUEST_BOOKING = new PlaceFromResultMapper(2);
	public static final PlaceFromResultMapper DEFAULT_DETAILS = new PlaceFromResultMapper(3);

	public final int type;

	public PlaceFromResultMapper(int type) {
		this.type = type;
	}

	@Override
	public Object read(ResponseReader reader) {
		// Type 1 reads a driver rental edge and type 2 a booking request. Types 0 and 3, and any
		// other value, fall to the default and read user private details.
		switch (this.type) {
			case 1:
				return GetDriverRentalsByRentalStateQuery.Edge.Companion.invoke(reader);
			case 2:
				return RequestBookingMutation.RequestBooking.Companion.invoke(reader);
			default:
				return UserPrivateDetails.Companion.invoke(reader);
		}
	}

	@Override
	public Object apply(Object it) {
		Result result = (Result) it;
		Intrinsics.checkNotNullParameter(result, "it");
		// apply ignores type, so all four constants map a Result the same way.
		return Autocomplete.getPlaceFromIntent(result.getData());
	}
}
