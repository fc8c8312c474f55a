/*
 * Reacts to LiveData changes in one of two ways, chosen by kind. Kind 0 swaps a new car list into
 * a cars-list fragment's adapter. Any other kind shows or hides an owner profile's expand text and
 * sets it to the pro label. The fragment and value are cast to the types each branch expects, so a
 * mismatched pairing throws ClassCastException.
 */
package app.carlist;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.welvolin.explore_car.views.CarsListFragment;
import com.welvolin.ownerprofile.detail.OwnerProfileDetailFragment;
import com.lanletor.location.GeoLoc;
import app.databinding3.OwnerProfileBinding;
import explore.map.ExploreCarsViewModel;
import ownerprofile.viewmodel.OwnerProfileViewModel;

import java.util.List;

public final class ChangeObserver implements Observer {
    public final int kind;
    public final Fragment fragment;
    public final Object value;

    @Override
    public final void onChanged(Object item) {
        switch (this.kind) {
            case 0: {
                CarsListFragment carsFragment = (CarsListFragment) this.fragment;
                ExploreCarsViewModel viewModel = (ExploreCarsViewModel) this.value;
                List cars = (List) item;

                CarsListFragment.Factory factory = CarsListFragment.Factory;

                CarListAdapter2 adapter = carsFragment.carsListAdapter;

                GeoLoc geoLoc = viewModel.previousGeoLoc;

                // The list is replaced in place rather than reassigned, because the adapter's cars
                // field is final. location is set after the notify call, which still works because
                // binding reads it later, on layout.
                adapter.cars.clear();
                adapter.cars.addAll(cars);
                adapter.notifyDataSetChanged();
                adapter.location = geoLoc;
                return;
            }

            default: {
                OwnerProfileDetailFragment profileFragment = (OwnerProfileDetailFragment) this.fragment;
                OwnerProfileViewModel profileViewModel = (OwnerProfileViewModel) this.value;
                // A null item throws NullPointerException when it is unboxed below.
                Boolean visible = (Boolean) item;

                OwnerProfileBinding binding = profileFragment.binding;

                View expandText = binding.expandText;
                int intValue = visible.booleanValue() ? View.VISIBLE : View.GONE;
                // The text is set on every change, even when the view is hidden.
                expandText.setVisibility(intValue);

                binding = profileFragment.binding;

                TextView expandText2 = binding.expandText;

                String pro_text = profileViewModel.proOwners.getPro_text();

                expandText2.setText(pro_text);
                return;
            }
        }
    }

    public ChangeObserver(Fragment fragment, Object value, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }
}
