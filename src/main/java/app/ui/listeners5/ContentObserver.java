/*
 * Serves as one LiveData observer for several screens, choosing the handler from the type fixed at
 * construction. Each branch casts owner to the class its type expects and casts the emitted value
 * to what that screen observes: partner data, an Integer, a LifecycleOwner, a String, a connection
 * status, a car list or a Uri. Types 0 to 2 delegate to static handlers on the owner's class. The
 * others update views or adapters directly through the owner's binding. A wrong owner or value
 * class for the type fails with a ClassCastException when a value arrives.
 */
package app.ui.listeners5;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.carlist.CarListAdapter3;
import androidx.core.content.ContextCompat;
import app.databinding2.ExploreBinding;
import androidx.core.graphics.drawable.DrawableCompat;
import app.model.PartnerLinkData;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.LocationSearchBaseBinding;

import channel.member.CurrentUser;

import com.belsaro.ui.features.connection.disconnected.SuccessfullyRemovedFragment;
import com.belsaro.ui.features.forms.FormFragment;
import com.lanlazo.obrerio.workflow.util.FragmentViewBindingDelegate;
import com.google.android.material.textfield.TextInputEditText;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.address.views.AddressConfirmationFragment;
import com.welvolin.bgc.selfie.views.SelfieFragment;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.welvolin.explore_car.views.CarsMapFragment;
import com.welvolin.zalrivel.profimage.ResubmitProfileImageFragment;
import com.lanletor.hyrecarandroid.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import zalrivel.binding.ProfileImageBinding;

public final class ContentObserver implements Observer{
	
	public final Object owner;
  public final int type;

  public ContentObserver(Object owner, int type) {
    this.type = type;
    this.owner = owner;
  }
		
	@Override
	public final void onChanged(Object t) {
		// Any type outside 0 to 6 reaches the default branch, which expects a
		// ResubmitProfileImageFragment owner and a Uri value.
		switch (type) {
		// SuccessfullyRemovedFragment lambda to handle onDataPartnerLoaded
			case 0:
        SuccessfullyRemovedFragment.onDataPartnerLoaded((SuccessfullyRemovedFragment) owner, (PartnerLinkData) t);
        break;
				
			// FormFragment lambda observing an Integer value
			case 1:
        FormFragment.onNumberChanged((FormFragment) owner, (Integer) t);
        break;
				
			// FragmentViewBindingDelegate lambda observing the view lifecycle owner
			case 2:
        FragmentViewBindingDelegate.onViewLifecycleOwnerChanged((FragmentViewBindingDelegate) owner, (LifecycleOwner) t);
        break;
				
			// AddressConfirmationFragment lambda setting the input text and moving the cursor to its end
			case 3:
        AddressConfirmationFragment.Companion companion = AddressConfirmationFragment.Companion;
				// A null owner fails this check, and an unset binding fails the check below,
				// before any view is touched.
				Intrinsics.checkNotNullParameter((AddressConfirmationFragment) owner, "this$0");
        LocationSearchBaseBinding loadprogress = ((AddressConfirmationFragment) owner).binding;
				
        if (loadprogress == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				
        TextInputEditText textView = loadprogress.aptNumberInput;
				// The text is set through the wrapper call, not by calling setText on the view
				// directly. A null value passes through the String cast unchanged.
				HeapInternal.suppress_android_widget_TextView_setText(textView, (String) t);

        // The binding is read again and rechecked before the second use rather than reusing the
        // local.
        loadprogress = ((AddressConfirmationFragment) owner).binding;
				if (loadprogress == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				TextInputEditText textInputEditText = loadprogress.aptNumberInput;
				// Moves the cursor to the end of the new text. For example, "12B" has length 3, so
				// the selection goes to 3, just after the B.
				textInputEditText.setSelection(textInputEditText.length());
				break;
				
			// SelfieFragment lambda navigating on after the selfie
			case 4:
				SelfieFragment.Companion companion2 = SelfieFragment.Companion;
				Intrinsics.checkNotNullParameter((SelfieFragment) owner, "this$0");
        BgcNavigator bgcNavigator = ((SelfieFragment) owner).bgcNavigator;
				if (bgcNavigator == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bgcNavigator");
					throw null;
				}
				bgcNavigator.openVerification();
				break;
				
				// CarDetailFragment lambda tinting the status icon by the state
			case 5:
				CarDetailFragment.Companion companion3 = CarDetailFragment.Companion;
				Intrinsics.checkNotNullParameter((CarDetailFragment) owner, "this$0");
				// The value -1 marks a null status. ONLINE maps to 1 and OFFLINE to 2. Every other
				// non-null status maps to 3.
				int mapped = -1;
				
				CurrentUser.ConnectionStatus state = (CurrentUser.ConnectionStatus)t;
				if (state != null) {
					// Maps the state as the when over it did: online 1, offline 2, not available 3.
					mapped = state == CurrentUser.ConnectionStatus.ONLINE ? 1 : state == CurrentUser.ConnectionStatus.OFFLINE ? 2 : 3;
				}
				
				int colorRes;
				if (mapped == 1) {
					colorRes = R.color.green_00DBD9;
				} else if (mapped == 2) {
					colorRes = R.color.red_ff4c5f;
				} else {
					// Only reached for a null status (mapped -1), which throws
					// NoWhenBranchMatchedException rather than picking a colour. For example,
					// OFFLINE gives 2 and the red resource.
					if (mapped != 3) throw new NoWhenBranchMatchedException();
					colorRes = R.color.grey_626262;
				}
        ExploreBinding exploreBinding = ((CarDetailFragment) owner).binding;
				
				if (exploreBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				
				// The indicator is looked up by id under the binding's root, so the layout must
				// contain onlineStatusIndicator, or the cast and getDrawable fail.
				Drawable status = ((ImageView) exploreBinding.getRoot().findViewById(R.id.onlineStatusIndicator)).getDrawable();
				
				// requireContext throws IllegalStateException if the fragment is detached when the
				// status changes. The colour resource is resolved to a colour before tinting.
				DrawableCompat.setTint(status, ContextCompat.getColor(((CarDetailFragment) owner).requireContext(), colorRes));
				break;
				
				// CarsMapFragment lambda passing the car list to the adapter
			case 6:
				CarsMapFragment.Companion companion4 = CarsMapFragment.Companion;
				Intrinsics.checkNotNullParameter((CarsMapFragment) owner, "this$0");
        CarListAdapter3 adapter = ((CarsMapFragment) owner).exploreCarsAdapter;
				if (adapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("exploreCarsAdapter");
					throw null;
				}
				List carList = (List) t;
				// A null list throws here instead of reaching the adapter.
				Intrinsics.checkNotNullExpressionValue(carList, "carList");
				adapter.setCars(carList);
				
				break;
			// ResubmitProfileImageFragment lambda showing the preview of the picked image
			default:
				ResubmitProfileImageFragment.Companion companion6 = ResubmitProfileImageFragment.Companion;
				Intrinsics.checkNotNullParameter((ResubmitProfileImageFragment) owner, "this$0");
        ProfileImageBinding binding = ((ResubmitProfileImageFragment) owner).binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// The preview container is shown first; the binding is then re-read and rechecked
				// before the image is set from the emitted Uri.
				binding.previewLayout.setVisibility(View.VISIBLE);
				binding = ((ResubmitProfileImageFragment) owner).binding;
				
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
        
				binding.previewImage.setImageURI((Uri) t);
		}
	}
}
