/*
 * Turns the checked button of the fuel-type RadioGroup into a FuelFilter and stores an updated
 * filter state on the dialog.
 */
package app.carlist

import android.widget.RadioGroup

import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.lanletor.hyrecarandroid.R

class FuelTypeCheckListener(private val dialog: FilterSortFragmentDialog) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        HeapInternal.capture_android_widget_RadioGroup_OnCheckedChangeListener_onCheckedChanged(group, checkedId)
        // Any id other than the two listed falls to ANY. This includes -1, which RadioGroup
        // reports when its check is cleared.
        val transformFilterState = dialog.filterSortState.filterState.let {
            when (checkedId) {
                R.id.fuelTypeGas -> it.copy(fuelType = FuelFilter.GAS_ONLY)
                R.id.fuelTypeElectric -> it.copy(fuelType = FuelFilter.ELECTRIC_ONLY)
                else -> it.copy(fuelType = FuelFilter.ANY)
            }
        }

        // filterSortState is replaced with a copy instead of being changed in place.
        dialog.filterSortState = dialog.filterSortState.copy(filterState = transformFilterState)
    }
}
