/*
 * Converts a picked Place into an AccidentLocation that carries its latitude, longitude and name,
 * then hands it to the view model's updateLocation.
 */
package app.claim;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.welvolin.cynodor.data.AccidentLocation;
import kotlin.Unit;

public final class PlaceSelectedHandler extends Lambda implements Function1 {
	public final DamageReportViewModel viewModel;

	public PlaceSelectedHandler(DamageReportViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	public final Object invoke(Object obj) {
		Place place = (Place) obj;
		LatLng latLng = place.getLatLng();
		// When the place has no coordinates, both latitude and longitude become null instead of
		// failing, and the place name is still passed along.
		Double latitude = latLng == null ? null : Double.valueOf(latLng.latitude);
		LatLng latLng1 = place.getLatLng();
		Double longitude = latLng1 != null ? Double.valueOf(latLng1.longitude) : null;

		DamageReportViewModel.updateLocation(this.viewModel, new AccidentLocation(latitude, longitude, place.getName()));
		return Unit.INSTANCE;
	}
}
