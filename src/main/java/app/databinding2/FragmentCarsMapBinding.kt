/*
 * Binds a map screen's views to an ExploreCarsViewModel2. It copies the view model's remote text
 * parameters into the loading, empty-state and button labels, and sends the three button clicks
 * back into the view model. Pending work is held in dirtyFlags: setViewModel sets bit 0 and
 * invalidateAll sets bit 1. executeBindings reads and clears both bits under a lock before it
 * touches any view. Each button gets a PositionClickListener carrying a source id, and that id
 * comes back to onItemClick to pick the action; with a null view model the texts become null and
 * clicks do nothing.
 */
package app.databinding2

import app.adapters.CameraOptionsUtil
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextViewBindings
import com.google.android.gms.maps.MapView
import com.google.android.material.button.MaterialButton
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoLoc
import app.core.ObservableSubscriber
import explore.map.ExploreCarsViewModel2
import explore.map.NearMeErrorLogger
import explore.map.OnLocationChanged
import io.reactivex.schedulers.Schedulers
import app.search2.PositionClickListener

/**
 * The bindings array is indexed as mapBindings filled it: index 0 is cast to the root
 * ConstraintLayout in init, and indices 8 to 15 are the ids listed in bindingIndexMap. Each cast
 * throws ClassCastException if the layout puts another view type at that index.
 */
class FragmentCarsMapBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : MapListBinding(
    bindingComponent,
    view,
    bindings[8] as View,
    bindings[10] as RecyclerView,
    bindings[11] as CardView,
    bindings[3] as TextView,
    bindings[2] as TextView,
    bindings[9] as MapView,
    bindings[7] as MaterialButton,
    bindings[13] as CardView,
    bindings[5] as TextView,
    bindings[4] as TextView,
    bindings[1] as MaterialButton,
    bindings[6] as MaterialButton
), PositionClickListener.ItemClickListener {

    /**
     * Starts with every bit set; invalidateAll in init then overwrites it with 2, so the first
     * executeBindings does a full rebind.
     */
    var dirtyFlags = -1L
    /**
     * Each listener reports its source id to onItemClick: 3 for near me, 1 for search area and 2
     * for back to list.
     */
    val nearMeClickListener: PositionClickListener
    val searchAreaClickListener: PositionClickListener
    val backToListClickListener: PositionClickListener

    /**
     * Asks mapBindings for 16 slots, one for each index 0 to 15 that the primary constructor
     * reads.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 16, null, bindingIndexMap)
    )

    init {
        loadingDescription.setTag(null)
        loadingTitle.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        searchNearMeButton.setTag(null)
        noCarDescription.setTag(null)
        noCarTitle.setTag(null)
        searchAreaButton.setTag(null)
        backToListButton.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // the view.
        view.setTag(R.id.dataBinding, this)
        nearMeClickListener = PositionClickListener(this, 3)
        searchAreaClickListener = PositionClickListener(this, 1)
        backToListClickListener = PositionClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Chooses the action by the source id set in init; an unknown id or a null view model does
     * nothing.
     */
    override fun onItemClick(sourceId: Int, view: View?) {
        if (sourceId == 1) {
            val viewModel = this.viewModel
            if (viewModel != null) {
                viewModel.analytics.onSearchAreaClicked()
                val currentArea = viewModel.currentArea
                // The area is read and cleared before the price cache update, so a repeat click
                // with no new area only sends analytics.
                if (currentArea != null) {
                    viewModel.currentArea = null
                    viewModel.priceCache.update(currentArea)
                }
            }
        } else if (sourceId == 2) {
            val viewModel = this.viewModel
            if (viewModel != null) {
                val area = viewModel.currentArea
                if (area != null) {
                    // Opens the list at the area's centre, the mean of its corners: top-left
                    // (40.0, -74.0) and bottom-right (39.0, -73.0) give (39.5, -73.5).
                    viewModel.navigator.openListView(
                        GeoLoc((area.topLeft.lat + area.bottomRight.lat) / 2, (area.topLeft.lng + area.bottomRight.lng) / 2)
                    )
                }
                // Sent even when there is no current area to open.
                viewModel.analytics.onBackToListClicked()
            }
        } else if (sourceId == 3) {
            val viewModel = this.viewModel
            if (viewModel != null) {
                // Fetches the location on the io scheduler and delivers it on the main thread,
                // passing each value to OnLocationChanged and each error to NearMeErrorLogger.
                val subscribeObservable = ObservableSubscriber.subscribeObservable(
                    CameraOptionsUtil.observeOnMainThread(
                        viewModel.locationProvider.getLocation().subscribeOn(Schedulers.io()),
                        "rxLocationProvider.getUpdateLocation()\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())"
                    ),
                    NearMeErrorLogger.INSTANCE,
                    OnLocationChanged(viewModel)
                )
                // Keeping the subscription in the view model's disposables lets it be disposed
                // together with the view model's other work.
                viewModel.disposables.add(subscribeObservable)
                viewModel.analytics.flush()
            }
        }
    }

    override fun executeBindings() {
        var flags: Long
        // Reading and clearing the flags together under the lock means a change flagged while
        // views are being updated stays pending for the next pass.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // Bit 0 marks a view model change, bit 1 a full rebind.
        val changed = flags and 3L
        var loadingDescriptionText: String? = null
        var loadingTitleText: String? = null
        var emptyTitleText: String? = null
        var emptyDescriptionText: String? = null
        var searchNearMeText: String? = null
        var searchAreaText: String? = null
        var backToListText: String? = null
        // Without remote params every text stays null, and setTextIfChanged receives null for each
        // view.
        if (changed != 0L) {
            val remoteParams = viewModel?.remoteParams
            if (remoteParams != null) {
                emptyDescriptionText = remoteParams.empty_description
                loadingTitleText = remoteParams.loading_title
                loadingDescriptionText = remoteParams.loading_description
                emptyTitleText = remoteParams.empty_title
                searchNearMeText = remoteParams.search_near_me_button_title
                searchAreaText = remoteParams.search_area_button_title
                backToListText = remoteParams.back_to_list_title
            }
        }
        if (changed != 0L) {
            TextViewBindings.setTextIfChanged(loadingDescription, loadingDescriptionText)
            TextViewBindings.setTextIfChanged(loadingTitle, loadingTitleText)
            TextViewBindings.setTextIfChanged(searchNearMeButton, searchNearMeText)
            TextViewBindings.setTextIfChanged(noCarDescription, emptyDescriptionText)
            TextViewBindings.setTextIfChanged(noCarTitle, emptyTitleText)
            TextViewBindings.setTextIfChanged(searchAreaButton, searchAreaText)
            TextViewBindings.setTextIfChanged(backToListButton, backToListText)
        }
        // Listeners are attached only on a full rebind, so setViewModel alone never reattaches
        // them.
        if ((flags and 2L) != 0L) {
            searchNearMeButton.setOnClickListener(nearMeClickListener)
            searchAreaButton.setOnClickListener(searchAreaClickListener)
            backToListButton.setOnClickListener(backToListClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping bit 0; bit 1 alone still passes the changed test,
            // so the texts are refreshed anyway.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun setViewModel(viewModel: ExploreCarsViewModel2?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * bindingIndexMap maps layout ids to slots 8 to 15; slots 12, 14 and 15 are filled by
     * mapBindings but not passed to the superclass.
     */
    companion object {
        @JvmField
        val bindingIndexMap = SparseIntArray()

        init {
            bindingIndexMap.put(R.id.includeToolbar, 8)
            bindingIndexMap.put(R.id.mapView, 9)
            bindingIndexMap.put(R.id.listCarRV, 10)
            bindingIndexMap.put(R.id.loadingContainer, 11)
            bindingIndexMap.put(R.id.loadingImage, 12)
            bindingIndexMap.put(R.id.noCarContainer, 13)
            bindingIndexMap.put(R.id.noCarImage, 14)
            bindingIndexMap.put(R.id.cardBarrier, 15)
        }
    }
}
