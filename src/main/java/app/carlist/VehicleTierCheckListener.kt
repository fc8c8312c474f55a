/*
 * Turns the checked button of the vehicle-tier RadioGroup into a SelectionMode and stores an
 * updated filter state on the dialog.
 */
package app.carlist

import android.widget.RadioGroup

import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.lanletor.hyrecarandroid.R

class VehicleTierCheckListener(private val dialog: FilterSortFragmentDialog) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        HeapInternal.capture_android_widget_RadioGroup_OnCheckedChangeListener_onCheckedChanged(group, checkedId)
        // Ids other than Regular and Select fall to ANY. This includes -1, which RadioGroup
        // reports after its check is cleared.
        val transformFilterState = dialog.filterSortState.filterState.let {
            when (checkedId) {
                R.id.vehicleTierRegular -> it.copy(vehicleTier = SelectionMode.REGULAR)
                R.id.vehicleTierSelect -> it.copy(vehicleTier = SelectionMode.SELECT)
                else -> it.copy(vehicleTier = SelectionMode.ANY)
            }
        }

        // Only the filter part changes; the rest of filterSortState is carried over by copy.
        dialog.filterSortState = dialog.filterSortState.copy(filterState = transformFilterState)
    }
}
