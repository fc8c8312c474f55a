/*
 * Relays a car picked on the owner profile screen to the car-selection listener stored on that
 * fragment's view model.
 */
package ownerprofile.viewmodel;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.ownerprofile.detail.OwnerProfileDetailFragment;

import app.explore.nav.CarSelectListener;

public final class CarSelectionListener implements CarSelectListener {
    public final OwnerProfileDetailFragment fragment;

    @Override
    public final void onCarSelected(CarInfo carInfo) {
        // The view model and its listener are looked up at selection time, so whichever listener
        // the view model holds when the car is tapped is the one called.
        this.fragment.getViewModel().carSelectListener.onCarSelected(carInfo);
    }

    public CarSelectionListener(OwnerProfileDetailFragment ownerProfileDetailFragment) {
        this.fragment = ownerProfileDetailFragment;
    }
}
