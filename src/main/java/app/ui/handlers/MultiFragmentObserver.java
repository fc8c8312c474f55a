/*
 * LiveData observer that dispatches by type code to one of seven branches. Codes 0 and 2 pass an
 * Event to ErrorFragment and to SelectCalleRenFragment, and code 1 passes a title String to
 * FormFragment. Code 3 enables or disables AddressConfirmationFragment's action button, code 4
 * pushes a car List into both of CarDetailFragment's adapters, and code 5 sets
 * SelectDateFragment's car title. Any other code toggles CarsListFragment's banner. The code fixes
 * both the fragment class and the value type, so a mismatch throws ClassCastException.
 */
package app.ui.handlers;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.carlist.CarListAdapter;
import app.carlist.CarListAdapter3;

import com.belsaro.ui.features.common.error.ErrorFragment;
import com.belsaro.ui.features.forms.FormFragment;
import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.address.views.AddressConfirmationFragment;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.welvolin.booking_flow.select_dates.views.SelectDateFragment;
import com.welvolin.explore_car.views.CarsListFragment;

import app.databinding2.CarListBaseBinding;
import app.databinding2.InsuranceBaseBinding;

import extensions.ViewExtensionsKt;

import java.util.List;

import app.forms2.Event;

import kotlin.jvm.internal.Intrinsics;

import extensions.ImageButtonHolderExtensionsKt;

public final class MultiFragmentObserver implements Observer {
    /**
     * Set at construction; codes 0 to 5 have their own branches, and any other value takes the
     * banner branch.
     */
    public final int type;
    public final Fragment fragment;

    @Override
    public final void onChanged(Object var) {
        switch (this.type) {
            case 0: {
                ErrorFragment.onCloseEvent((ErrorFragment) this.fragment, (Event) var);
                return;
            }
            case 1: {
                FormFragment.onTitleChanged((FormFragment) this.fragment, (String) var);
                return;
            }
            case 2: {
                SelectCalleRenFragment.onErrorEvent((SelectCalleRenFragment) this.fragment, (Event) var);
                return;
            }
            case 3: {
                AddressConfirmationFragment addressFragment = (AddressConfirmationFragment) this.fragment;
                Boolean isEnabled = (Boolean) var;
                AddressConfirmationFragment.Companion companion = AddressConfirmationFragment.Companion;
                Intrinsics.checkNotNullParameter(addressFragment, "this$0");
                // isEnabled is not null-checked here. A null value makes setClickable below throw
                // NullPointerException when the flag is unboxed.
                ImageButtonHolderExtensionsKt.setEnabled(addressFragment.getActionButtonProvider(), isEnabled);
                // The image button's clickable state is set to the same flag, after the
                // extension's setEnabled call.
                addressFragment.getActionButtonProvider().getImageButton().setClickable(isEnabled);
                return;
            }
            case 4: {
                CarDetailFragment carDetailFragment = (CarDetailFragment) this.fragment;
                List cars = (List) var;
                CarDetailFragment.Companion companion = CarDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(carDetailFragment, "this$0");
                // similarAdapter must be set before a list arrives. Otherwise
                // UninitializedPropertyAccessException is thrown and neither adapter is updated.
                CarListAdapter3 similarAdapter = carDetailFragment.similarAdapter;
                if (similarAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(cars, "it");
                    // The same list feeds both adapters, so the valid and the invalid similar-car
                    // lists show the same cars.
                    similarAdapter.setCars(cars);
                    CarListAdapter adapter = carDetailFragment.getCarInvalidSimilarAdapter();
                    // The invalid-list adapter is refilled in place: it is cleared, given every
                    // car, and then notifyDataSetChanged redraws all rows. An empty list leaves it
                    // empty.
                    adapter.cars.clear();
                    adapter.cars.addAll(cars);
                    adapter.notifyDataSetChanged();
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("similarAdapter");
                throw null;
            }
            case 5: {
                SelectDateFragment selectDateFragment = (SelectDateFragment) this.fragment;
                String text = (String) var;
                SelectDateFragment.Companion companion = SelectDateFragment.Companion;
                Intrinsics.checkNotNullParameter(selectDateFragment, "this$0");
                InsuranceBaseBinding binding = selectDateFragment.binding;
                // A null binding throws UninitializedPropertyAccessException before any text is
                // set. The text goes to the car item's titleText through Heap's setText wrapper.
                if (binding != null) {
                    HeapInternal.suppress_android_widget_TextView_setText(binding.itemCarBinding.titleText, text);
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                CarsListFragment carsListFragment = (CarsListFragment) this.fragment;
                Boolean isShowBanner = (Boolean) var;
                CarsListFragment.Factory factory = CarsListFragment.Factory;
                Intrinsics.checkNotNullParameter(carsListFragment, "this$0");
                CarListBaseBinding binding = carsListFragment.binding;
                if (binding != null) {
                    LinearLayout linearLayout = binding.belsaroBanner;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.belsaroBanner");
                    Intrinsics.checkNotNullExpressionValue(isShowBanner, "isShowBanner");
                    // The banner's visibility follows the flag through setVisible. A null flag
                    // fails at the check above instead.
                    ViewExtensionsKt.setVisible(linearLayout, isShowBanner);
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public MultiFragmentObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
