/*
 * LiveData observer that dispatches each value by a fixed type code. Code 0 passes a Throwable to
 * ErrorFragment, and code 1 passes a Boolean loading flag to FormFragment. Any other code takes a
 * Boolean that says whether the car is valid, and uses it to set up one of CarDetailFragment's two
 * recycler views. Each branch casts both the fragment and the value, so the type code, the
 * fragment class and the value type must agree, or a ClassCastException is thrown.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.carlist.CarListAdapter3;

import com.belsaro.ui.features.common.error.ErrorFragment;
import com.belsaro.ui.features.forms.FormFragment;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;

import app.databinding2.ExploreBinding;

import kotlin.jvm.internal.Intrinsics;

import app.toolbar.views.HcToolbarHolder;

public final class CarDetailObserver implements Observer {
    /**
     * Selects the onChanged branch. 0 and 1 are the only explicit codes; every other value takes
     * the car-detail branch.
     */
    public final int type;
    public final Fragment fragment;

    @Override
    public final void onChanged(Object var) {
        switch (this.type) {
            case 0: {
                ErrorFragment.onErrorReceived((ErrorFragment) this.fragment, (Throwable) var);
                return;
            }
            case 1: {
                FormFragment.onLoadingChanged((FormFragment) this.fragment, (Boolean) var);
                return;
            }
            default: {
                CarDetailFragment carDetailFragment = (CarDetailFragment) this.fragment;
                Boolean isCarValid = (Boolean) var;
                CarDetailFragment.Companion companion = CarDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(carDetailFragment, "this$0");
                // A null value throws here, before the unboxing in the if below could raise a
                // NullPointerException.
                Intrinsics.checkNotNullExpressionValue(isCarValid, "isCarValid");
                // For a valid car, the similar-cars list gets the fragment's similarAdapter and
                // snap helper. For an invalid car, the invalid list gets
                // getCarInvalidSimilarAdapter() and the toolbar is hidden.
                if (isCarValid) {
                    ExploreBinding binding = carDetailFragment.binding;
                    if (binding != null) {
                        RecyclerView similarCarsRV = binding.similarCarsRV;
                        // Passing null turns off item animations for this RecyclerView.
                        similarCarsRV.setItemAnimator(null);
                        CarListAdapter3 similarAdapter = carDetailFragment.similarAdapter;
                        if (similarAdapter != null) {
                            similarCarsRV.setAdapter(similarAdapter);
                            LinearSnapHelper snapHelper = carDetailFragment.linearSnapHelper;
                            if (snapHelper != null) {
                                // LinearSnapHelper makes a fling come to rest with an item
                                // centered in the list.
                                snapHelper.attachToRecyclerView(similarCarsRV);
                                return;
                            }

                            // A null similarAdapter, linearSnapHelper, binding or toolbarProvider
                            // ends in an UninitializedPropertyAccessException that names the
                            // field. The throw null after each of these calls is never reached,
                            // because the call always throws.
                            Intrinsics.throwUninitializedPropertyAccessException("linearSnapHelper");
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("similarAdapter");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ExploreBinding binding = carDetailFragment.binding;
                    if (binding != null) {
                        RecyclerView invalidSimilarCar = binding.invalidSimilarCar;
                        invalidSimilarCar.setItemAnimator(null);
                        // This branch uses the adapter returned by getCarInvalidSimilarAdapter()
                        // and needs no null check for it, unlike similarAdapter in the valid
                        // branch.
                        invalidSimilarCar.setAdapter(carDetailFragment.getCarInvalidSimilarAdapter());
                        HcToolbarHolder toolbarProvider = carDetailFragment.toolbarProvider;
                        if (toolbarProvider != null) {
                            // GONE hides the toolbar and also removes its space from the layout.
                            toolbarProvider.getHcToolbar().setVisibility(View.GONE);
                            return;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("toolbarProvider");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    public CarDetailObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
