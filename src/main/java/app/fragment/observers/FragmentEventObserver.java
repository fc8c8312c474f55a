/*
 * Routes an observed value to one of five fragments, with the constructor's int deciding the
 * branch in onChanged that casts the stored fragment and the value to the types that branch needs.
 * Kind 0 hands a UiText to a static method on SelectCalleRenFragment, kind 1 moves the car-detail
 * map to a GeoLoc and draws a circle there, kind 2 sets a title text, and kind 3 toggles the
 * no-car layout. Any other kind drives the face-capture overlay's hint message and countdown timer
 * from a FrameResult, throttled by a timestamp kept on that fragment. A binding or settings object
 * that is still unset raises an uninitialized-property exception instead of being skipped.
 */
package app.fragment.observers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CircleOptions;

import app.databinding2.CarListBaseBinding;
import app.databinding2.InsuranceBaseBinding;
import app.model.UiText;

import adapters.BindingAdapters;

import camera.settings.CameraSettings;
import camera.settings.CaptureSettings;


import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment;
import com.google.android.gms.maps.model.LatLng;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.welvolin.booking_flow.select_dates.views.SelectDateFragment;
import com.welvolin.explore_car.views.CarsListFragment;
import com.lanlazo.obrerio.workflow.screen.ObreRioOverlayFragment;
import com.lanlazo.obrerio.workflow.widget.CountdownTimerView;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.GeoLoc;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.reflect.KProperty;

import app.facecapture2.CaptureMode;
import app.facecapture2.FrameResult;
import app.facecapture2.UserAction;

import com.lanlazo.obrerio.workflow.databinding.ObrerioFragmentObrerioOverlayBinding;

import app.config.json.WorkflowParamManager;

public final class FragmentEventObserver implements Observer {
    // selects which fragment callback this observer forwards to
    public final int kind;
    /**
     * The fragment whose callback runs; it must be of the class that the chosen kind casts to.
     */
    public final Fragment fragment;

    /**
     * Nothing here checks that the kind and the fragment class agree; a mismatch appears only on
     * the first onChanged call, as a ClassCastException.
     */
    public FragmentEventObserver(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 does no work of its own: all handling of the UiText happens in the static
                // method.
                SelectCalleRenFragment.a((SelectCalleRenFragment) this.fragment, (UiText) obj);
                return;
            case 1:
                CarDetailFragment carDetailFragment = (CarDetailFragment) this.fragment;
                GeoLoc geoLoc = (GeoLoc) obj;
                CarDetailFragment.Companion companion = CarDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(carDetailFragment, "this$0");
                // The map is fetched again before each step and null-checked each time, so until
                // the map is available both the camera move and the circle are skipped; a null
                // GeoLoc throws only once the map exists.
                GoogleMap mapController = carDetailFragment.getCarDetailProvider();
                if (mapController != null) {
                    LatLng latLng = new LatLng(geoLoc.getLat(), geoLoc.getLng());
                    mapController.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                }
                GoogleMap mapController2 = carDetailFragment.getCarDetailProvider();
                if (mapController2 != null) {
                    CircleOptions circleSpec = new CircleOptions();
                    circleSpec.center(new LatLng(geoLoc.getLat(), geoLoc.getLng()));
                    // getDimension returns a float already scaled for the display density, and the
                    // stroke width on the next line is read the same way.
                    circleSpec.radius(carDetailFragment.getResources().getDimension(R.dimen.car_location_radius));
                    circleSpec.strokeWidth(carDetailFragment.getResources().getDimension(R.dimen.car_location_stroke));
                    circleSpec.strokeColor(carDetailFragment.getResources().getColor(R.color.app_orange));
                    circleSpec.fillColor(carDetailFragment.getResources().getColor(R.color.app_orange_alpha));
                    // The map's own remote failures are rethrown unchecked, so they reach the
                    // LiveData dispatcher, not the fragment.
                    Objects.requireNonNull(mapController2.addCircle(circleSpec), "null reference");
                }
                return;
            case 2:
                SelectDateFragment selectDateFragment = (SelectDateFragment) this.fragment;
                String it = (String) obj;
                SelectDateFragment.Companion companion2 = SelectDateFragment.Companion;
                Intrinsics.checkNotNullParameter(selectDateFragment, "this$0");
                InsuranceBaseBinding insuranceBaseBinding = selectDateFragment.binding;
                if (insuranceBaseBinding != null) {
                    // The string reaches the title view through
                    // HeapInternal.suppress_android_widget_TextView_setText and not through a
                    // direct setText call.
                    HeapInternal.suppress_android_widget_TextView_setText(insuranceBaseBinding.itemCarBinding.titleText, it);
                    return;
                } else {
                    // This call always throws, so the throw null after it is never reached; it
                    // only satisfies the compiler's flow analysis.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                CarsListFragment carsListFragment = (CarsListFragment) this.fragment;
                Boolean isShowNoCar = (Boolean) obj;
                CarsListFragment.Factory factory = CarsListFragment.Factory;
                Intrinsics.checkNotNullParameter(carsListFragment, "this$0");
                CarListBaseBinding carListBaseBinding = carsListFragment.binding;
                if (carListBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = carListBaseBinding.noCarLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.noCarLayout");
                // A null Boolean throws here, so setVisible never receives null.
                Intrinsics.checkNotNullExpressionValue(isShowNoCar, "isShowNoCar");
                BindingAdapters.setVisible(linearLayout, isShowNoCar);
                return;
            default:
                ObreRioOverlayFragment obreRioOverlayFragment = (ObreRioOverlayFragment) this.fragment;
                FrameResult frameResult = (FrameResult) obj;
                Intrinsics.checkNotNullParameter(obreRioOverlayFragment, "this$0");
                // A null frame is ignored and leaves the stored timestamp unchanged.
                if (frameResult != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // This is the time since the last frame that was acted on. For example, with a
                    // bound of 500 and a last handled frame at 10000 ms, a frame at 10400 is
                    // dropped, and one at 10600 is handled and moves the timestamp to 10600.
                    long elapsed = currentTimeMillis - obreRioOverlayFragment.getTimestamp();
                    CaptureSettings captureSettings = obreRioOverlayFragment.workflowParamMgr;
                    // showCountdown becomes true only when every check below passes. holdStill
                    // starts out true and is cleared unless the action is HOLD_STILL.
                    boolean showCountdown = false;
                    boolean holdStill = true;
                    if (captureSettings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workflowParamMgr");
                        throw null;
                    } else if (elapsed > captureSettings.getBoundedInt("ObreRioWorkflowMessageDelay", 0, 3000, 100)) {
                        // Each listed action shows its hint text. Any other UserAction hides the
                        // hint view without changing the oval's selection.
                        switch (frameResult.userAction) {
                            case NO_FACE:
                                obreRioOverlayFragment.showHintMessage(R.string.obrerio_overlay_message_face_not_found);
                                // The oval is deselected for face problems the user must correct and
                                // selected for prompts given once the face is placed.
                                obreRioOverlayFragment.setOvalSelected(false);
                                break;
                            case MULTIPLE_FACES:
                                obreRioOverlayFragment.showHintMessage(R.string.obrerio_overlay_message_multiple_faces_found);
                                obreRioOverlayFragment.setOvalSelected(false);
                                break;
                            case STRAIGHTEN_FACE:
                                obreRioOverlayFragment.showHintMessage(R.string.obrerio_overlay_message_face_straighten);
                                obreRioOverlayFragment.setOvalSelected(false);
                                break;
                            case FACE_TOO_FAR:
                                obreRioOverlayFragment.showHintMessage(R.string.obrerio_overlay_message_face_get_closer);
                                obreRioOverlayFragment.setOvalSelected(false);
                                break;
                            case FACE_TOO_CLOSE:
                                obreRioOverlayFragment.showHintMessage(R.string.obrerio_overlay_message_face_move_further_away);
                                obreRioOverlayFragment.setOvalSelected(false);
                                break;
                            case SMILE:
                                obreRioOverlayFragment.showHintMessage(R.string.obrerio_overlay_message_smile_now);
                                obreRioOverlayFragment.setOvalSelected(true);
                                break;
                            case STOP_SMILE:
                                obreRioOverlayFragment.showHintMessage(R.string.obrerio_overlay_message_stop_smiling);
                                obreRioOverlayFragment.setOvalSelected(true);
                                break;
                            case PRESS_CAPTURE_BUTTON:
                                obreRioOverlayFragment.showHintMessage(R.string.obrerio_overlay_message_press_button_when_ready);
                                obreRioOverlayFragment.setOvalSelected(true);
                                break;
                            case HOLD_STILL:
                                obreRioOverlayFragment.showHintMessage(R.string.obrerio_overlay_message_hold_still);
                                obreRioOverlayFragment.setOvalSelected(true);
                                break;
                            default:
                                obreRioOverlayFragment.getBinding().hintMessage.setVisibility(View.GONE);
                                break;
                        }
                        // After this step, holdStill is true only for HOLD_STILL frames.
                        if (frameResult.userAction != UserAction.HOLD_STILL) {
                            holdStill = false;
                        }
                        if (holdStill) {
                            CameraSettings cameraSettings = obreRioOverlayFragment.cameraParamMgr;
                            if (cameraSettings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cameraParamMgr");
                                throw null;
                            } else if (cameraSettings.isFixedCapture()) {
                                WorkflowParamManager workflowParamManager = obreRioOverlayFragment.workflowParamMgr;
                                if (workflowParamManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("workflowParamMgr");
                                    throw null;
                                } else if (workflowParamManager.getBoolean("ObreRioWorkflowShowCountdownTimer", workflowParamManager.metadata.getCaptureMode() == CaptureMode.IQA_ONLY)) {
                                    showCountdown = true;
                                }
                            }
                        }
                        if (showCountdown) {
                            ObrerioFragmentObrerioOverlayBinding binding = obreRioOverlayFragment.getBinding();
                            // Visibility is set on every qualifying frame, but show() is called
                            // only when the timer is not running, so repeated HOLD_STILL frames do
                            // not restart it.
                            binding.countdownTimer.setVisibility(View.VISIBLE);
                            CountdownTimerView countdownTimerView = binding.countdownTimer;
                            // start the countdown unless it is already running
                            if (!countdownTimerView.isRunning()) {
                                countdownTimerView.show();
                            }
                        } else {
                            // In every other case the countdown timer is hidden, so the countdown state follows the
                            // latest shown frame.
                            obreRioOverlayFragment.hideCountdownTimer();
                        }
                        // The timestamp moves only after a frame has been acted on. Frames dropped
                        // by the delay check leave it unchanged, so the delay is measured from the
                        // last shown message.
                        obreRioOverlayFragment.setTimestamp(currentTimeMillis);
                        return;
                    } else {
                        // The frame arrived inside the delay window, so the hint, oval and
                        // countdown keep their current state.
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
