/*
 * Dispatches a view click to one of three fragments by kind: 0 goes to a country-list helper, 1 to
 * the removed-connection screen's back-to-search handler, and any other kind launches the selfie
 * workflow from the instructions fragment.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.connection.authentication.login.CountryListFragment;
import com.belsaro.ui.features.connection.disconnected.SuccessfullyRemovedFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.selfie.views.SelfieInstructionsFragment;

public final
class FragmentClickDispatcher implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: CountryListFragment.a((CountryListFragment) fragment, view); break;
            case 1: ((SuccessfullyRemovedFragment) fragment).onBackToSearchClick(view); break;
            default: {
                SelfieInstructionsFragment selfieFragment = (SelfieInstructionsFragment) fragment;
                // The click is handed to Heap's capture hook before navigation, so it is recorded
                // even if the launch throws.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                BgcNavigator navigator = selfieFragment.bgcNavigator;
                // The navigator is read from the fragment and receives the fragment itself as the
                // launch origin.
                navigator.launchObreRio(selfieFragment);
                break;
            }
        }
    }

    public FragmentClickDispatcher(Fragment fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }
}
