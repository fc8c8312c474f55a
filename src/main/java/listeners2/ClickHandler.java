/*
 * One click listener serving several fragments, chosen by the int type. 0 forwards to
 * LinkItemDisabledFragment.a. 1 and 3 act as back buttons for FragmentPhoneOTP and
 * ResubmitDrivingHisFragment. 2 opens the Places autocomplete screen from
 * SelectDateAndLocationFragment. Any other value replaces AutoModeTutorialFragment with a new
 * ObreRioFragment. Every branch except 0 first reports the click to Heap analytics, and each
 * branch casts the stored fragment to the class it expects.
 */
package listeners2;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import kotlin.collections.CollectionsKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.renrivik.PhotoAction;

import com.belsaro.ui.features.search.linkitemdisabled.LinkItemDisabledFragment;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.phoneverif.FragmentPhoneOTP;
import com.welvolin.cynodor.selectdateandlocation.views.SelectDateAndLocationFragment;
import com.welvolin.zalrivel.drivinghis.ResubmitDrivingHisFragment;
import com.lanlazo.obrerio.workflow.ObreRioFragment;
import com.lanlazo.obrerio.workflow.screen.AutoModeTutorialFragment;

import kotlin.jvm.internal.Intrinsics;

import navigation.FragmentsKt;

public final class ClickHandler implements View.OnClickListener {
    public final Fragment fragment;
    /**
     * Values 0 to 3 have their own cases; every other value falls to default, which needs an
     * AutoModeTutorialFragment.
     */
    public final int type;

    public ClickHandler(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch(type) {
            case 0:
                LinkItemDisabledFragment.a((LinkItemDisabledFragment) this.fragment, view);
                return;
            case 1:
                FragmentPhoneOTP fragmentPhoneOTP = (FragmentPhoneOTP) this.fragment;
                FragmentPhoneOTP.Companion companion = FragmentPhoneOTP.Companion;
                // The click is recorded for analytics before any handling, even when the activity
                // turns out to be null below.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Throws if the stored fragment is null, so nothing further runs.
                Intrinsics.checkNotNullParameter(fragmentPhoneOTP, "this$0");
                ComponentActivity activity = fragmentPhoneOTP.getActivity();
                // getActivity returns null when the fragment is not attached, and in that case the
                // click does nothing.
                if (activity != null) {
                    // Routes through the activity's back handling, so the screen closes as the
                    // system back button would.
                    activity.onBackPressed();
                    return;
                }
                return;
            case 2:
                SelectDateAndLocationFragment selectDateAndLocationFragment = (SelectDateAndLocationFragment) this.fragment;
                SelectDateAndLocationFragment.Companion companion2 = SelectDateAndLocationFragment.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(selectDateAndLocationFragment, "this$0");
                ComponentActivity activity2 = selectDateAndLocationFragment.getActivity();
                if (activity2 != null) {
                    // Full-screen Places autocomplete that returns only coordinates and name, with
                    // results limited to the country code "US".
                    Intent build = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, CollectionsKt.listOf(new Place.Field[]{Place.Field.LAT_LNG, Place.Field.NAME})).setCountry("US").build(activity2);
                    Intrinsics.checkNotNullExpressionValue(build, "IntentBuilder(AutocompleteActivityMode.FULLSCREEN, listOf(Field.LAT_LNG, Field.NAME)).setCountry(\"US\").build(this)");
                    // The request code is the ordinal of PhotoAction.PICK_PLACE, and the result
                    // arrives in the activity, so its result handling must compare against that
                    // same ordinal. Reordering the enum changes the code.
                    activity2.startActivityForResult(build, PhotoAction.PICK_PLACE.ordinal());
                    return;
                }
                return;
            case 3:
                ResubmitDrivingHisFragment resubmitDrivingHisFragment = (ResubmitDrivingHisFragment) this.fragment;
                ResubmitDrivingHisFragment.Companion companion3 = ResubmitDrivingHisFragment.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(resubmitDrivingHisFragment, "this$0");
                ComponentActivity activity3 = resubmitDrivingHisFragment.getActivity();
                if (activity3 != null) {
                    // Same back behaviour as case 1; it does nothing if the fragment is detached.
                    activity3.onBackPressed();
                    return;
                }
                return;
            default:
                AutoModeTutorialFragment autoModeTutorialFragment = (AutoModeTutorialFragment) this.fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(autoModeTutorialFragment, "this$0");
                // Uses the manager that holds this fragment, not its child manager.
                FragmentManager parentFragmentManager = autoModeTutorialFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                // Replaces the tutorial with a new ObreRioFragment in the parent fragment
                // manager.
                FragmentsKt.replaceFragment(parentFragmentManager, new ObreRioFragment());
                return;
        }
    }
}
