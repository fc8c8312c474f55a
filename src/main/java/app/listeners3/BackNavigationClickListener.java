/*
 * Turns one click into a back action or a delegated handler, depending on the type code fixed at
 * construction. The target is held as Object and cast only when a click arrives, so a wrong
 * pairing of type and target shows up as a ClassCastException at click time rather than when the
 * listener is built.
 */
package app.listeners3;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessFragment;
import com.belsaro.ui.features.search.SearchFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.cynodor.CynoDorActivity;
import com.welvolin.zalrivel.dl.ResubmitDriverLicenseFragment;
import com.welvolin.profile.belsaro.BelsaroConFragment;

/** Click listener shared by several screens; {@code type} selects the handler for {@code target}. */
public final class BackNavigationClickListener implements View.OnClickListener {
    /**
     * The type code decides the cast of target; codes 0 to 3 are fixed, and every other value
     * expects an BelsaroConFragment.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Codes 0 and 1 hand the click straight to a static method on the target's fragment
            // class, passing the target and the clicked view.
            case 0: LinkItemAlreadySuccessFragment.a((LinkItemAlreadySuccessFragment) target, view); break;
            case 1: SearchFragment.a((SearchFragment) target, view); break;
            case 2: {
                CynoDorActivity claimActivity = (CynoDorActivity) target;
                // Each inline case reports the click to Heap first, then acts.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                claimActivity.onBackPressed();
                break;
            }
            case 3: {
                Fragment fragment = (ResubmitDriverLicenseFragment) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ComponentActivity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, so a late click does nothing
                // here instead of failing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            default: {
                Fragment fragment = (BelsaroConFragment) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Unlike code 3, requireActivity throws IllegalStateException when the fragment is
                // detached.
                fragment.requireActivity().onBackPressed();
                break;
            }
        }
    }

    public BackNavigationClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
