/*
 * Routes clicks from several unrelated screens through one View.OnClickListener class, where the
 * integer identifier chooses the branch and fixes what ctx and obj must be. Branch 0 checks the
 * fine-location permission and then streams locations into the view model. Branch 1 opens a car's
 * detail screen, branch 2 records a tracking event and opens a capture flow, and any other value
 * removes a form file. Each branch first passes the view to an analytics capture call, then casts
 * ctx and obj to the types it needs.
 */
package app.ui.events

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import app.carlist.CarListAdapter2
import forms.FormFile
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.cynodor.selectdateandlocation.views.SelectDateAndLocationFragment
import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.zalrivel.drivinghis.ResubmitDrivingHisFragment
import navigation.NavSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.claim.DamageReportViewModel
import app.claim.GeoLocHandler
import app.claim.LocationErrorLogger
import app.aldenex.ResubmitViewModel
import app.forms.FormFilesAdapter
import androidx.core.content.ContextCompat
import io.reactivex.rxkotlin.subscribeBy

/**
 * The casts in onClick throw ClassCastException when ctx or obj does not match the branch that
 * identifier selects, so each call site must pair them correctly.
 */
class ClickListener(private val ctx: Any, private val obj: Any, private val identifier: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // identifier picks which of the shared click handlers this instance runs
        when (identifier) {
            // ctx must be the fragment and obj its DamageReportViewModel; the nested scopes make
            // the fragment's members, its companion's members and the view model's members
            // reachable without qualifiers.
            0 -> (ctx as SelectDateAndLocationFragment)
                .apply {
                    with(SelectDateAndLocationFragment) {
                        with(obj as DamageReportViewModel) {
                            HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
                            val granted =
                                when (ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )) {
                                    PackageManager.PERMISSION_GRANTED -> true
                                    else -> {
                                        // Asks for the permission with request code 100 and treats
                                        // the click as not granted, so this click ends without
                                        // fetching a location.
                                        ActivityCompat.requestPermissions(
                                            requireActivity(),
                                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                            100
                                        )
                                        false
                                    }
                                }

                            // An early return from onClick skips the location subscription
                            // completely.
                            if (!granted) return

                            // getLocation runs on the io scheduler and results arrive on the main
                            // thread, where each value goes to GeoLocHandler and any error goes to
                            // LocationErrorLogger. The subscription is kept in the view model's
                            // disposables so it can be disposed together with them.
                            disposables.add(
                                locationProvider
                                    .getLocation()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = { LocationErrorLogger.INSTANCE.invoke(it) },
                                        onNext = { GeoLocHandler(this).invoke(it) }
                                    )
                            )
                        }
                    }
                }
            // ctx is the adapter and obj is the CarInfo of the tapped item; the navigation source
            // value tags the detail screen as opened from the marketplace list.
            1 -> (ctx as CarListAdapter2).apply {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
                with(viewModel) {
                    navigator.openCarDetailWithSource(obj as CarInfo, NavSource.NAV_OWNER_DETAIL_FROM_MARKETPLACE)
                }
            }
            // Here ctx is the ResubmitViewModel and obj the fragment, the reverse of branch 0's
            // pairing.
            2 -> (ctx as ResubmitViewModel)
                .apply {
                    (obj as ResubmitDrivingHisFragment).run {
                        ResubmitDrivingHisFragment.run {
                            HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
                            // The fragment must be attached when clicked, since casting a null
                            // activity to Activity throws.
                            val hostActivity = activity as Activity
                            validator.trackContinuedToCapture()
                            // The tracking event is recorded before the capture flow is shown.
                            drivingHisUseCase.showCaptureAldeNex(hostActivity)
                        }
                    }
                }
            else -> (ctx as FormFilesAdapter.FileViewHolder).apply {
                // The fallback branch catches every identifier other than 0, 1 and 2, with ctx a
                // FileViewHolder and obj the FormFile to remove.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
                onFileRemove(obj as FormFile)
            }
        }
    }
}
