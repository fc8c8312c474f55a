/*
 * Serves as one LiveData observer for several fragments, choosing the handler from the type fixed
 * at construction. Types 0 and 1 delegate to static handlers with an Event or a Boolean. Type 2
 * toggles address-search views, type 3 shows a Uri image, and any other type gives the user
 * location to a car adapter. The Fragment owner is cast per branch, so a mismatched owner fails
 * with a ClassCastException.
 */
package app.ui.listeners5;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.carlist.CarListAdapter;
import app.forms2.Event;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.LocationSearchBaseBinding;
import app.ui.binding2.ReportBindingBase;

import com.belsaro.ui.features.connection.disconnected.SuccessfullyRemovedFragment;
import com.belsaro.ui.features.forms.FormFragment;
import com.welvolin.bgc.address.views.AddressConfirmationFragment;
import com.welvolin.bgc.selfie.views.SelfieFragment;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.lanletor.location.GeoLoc;

public final class ValueObserver implements Observer {

  public final Fragment owner;
  public final int type;

  public ValueObserver(Fragment owner, int type) {
    this.type = type;
    this.owner = owner;
  }
  @Override
	public final void onChanged(Object t) {
		switch (type) {
			// SuccessfullyRemovedFragment lambda to handle onTokenExpired
			case 0:
        SuccessfullyRemovedFragment.onTokenExpired((SuccessfullyRemovedFragment) owner, (Event) t);
				break;
				
			// FormFragment lambda observing a Boolean value
			case 1:
        FormFragment.onFlagChanged((FormFragment) owner, (Boolean) t);
				break;
				
			// AddressConfirmationFragment lambda toggling the binding's views by the flag
			case 2:
        AddressConfirmationFragment.Companion companion = AddressConfirmationFragment.Companion;
				Intrinsics.checkNotNullParameter((AddressConfirmationFragment) owner, "this$0");
        LocationSearchBaseBinding binding = ((AddressConfirmationFragment) owner).binding;
				
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// A null flag throws here, before any visibility is changed.
				Intrinsics.checkNotNullExpressionValue((Boolean) t, "it");
        
				// The flag switches between two layouts. true shows nearbyLayout and searchText
				// and hides predictionsList; false does the reverse. The binding is re-read and
				// rechecked before each of the three changes.
				binding.nearbyLayout.setVisibility(((Boolean) t).booleanValue() ? View.VISIBLE : View.GONE);
        binding = ((AddressConfirmationFragment) owner).binding;
				
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
        
				binding.predictionsList.setVisibility(((Boolean) t).booleanValue() ? View.GONE : View.VISIBLE);
        binding = ((AddressConfirmationFragment) owner).binding;
				
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
        
				binding.searchText.setVisibility(((Boolean) t).booleanValue() ? View.VISIBLE : View.GONE);
				break;
				
			// SelfieFragment lambda showing the image
			case 3:
				SelfieFragment.Companion companion2 = SelfieFragment.Companion;
				Intrinsics.checkNotNullParameter((SelfieFragment) owner, "this$0");
        ReportBindingBase binding3 = ((SelfieFragment) owner).binding;
				if (binding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding3.previewImage.setImageURI((Uri) t);
				break;
				
			// CarDetailFragment lambda passing the user location to the adapter
			default:
				CarDetailFragment.Companion companion3 = CarDetailFragment.Companion;
				Intrinsics.checkNotNullParameter((CarDetailFragment) owner, "this$0");
				CarListAdapter adapter = ((CarDetailFragment) owner).getCarInvalidSimilarAdapter();
				// A null location throws before the adapter is changed.
				Intrinsics.checkNotNullExpressionValue((GeoLoc) t, "userLoc");
				adapter.userLocation = (GeoLoc) t;
				// The whole list is redrawn, because the new location can affect every row, not
				// one item.
				adapter.notifyDataSetChanged();
		}
	}
}
