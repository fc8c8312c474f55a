/*
 * Handles a click for one fragment by kind: 0 forwards to a login-fragment helper, 1 resets the
 * car filter dialog, and any other kind sends the proof-of-residence resubmit screen back as if
 * Back were pressed. The reset in kind 1 rebuilds the dialog's state, rebinds its views, empties
 * the explore view model's facet lists and only then runs the dialog's reset callback.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.views.FilterSortFragmentDialog;
import com.welvolin.explore_car.views.FilterSortState;
import com.welvolin.zalrivel.proofofresi.ResubmitProofOfResiFragment;

import explore.map.ExploreCarsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final
class FragmentReturnClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: LinkItemLoginFragment.d((LinkItemLoginFragment)fragment, view); break;
            case 1: {
                FilterSortFragmentDialog dialog = (FilterSortFragmentDialog) fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // resets the sort (to the first, prioritized offers sort) and clears every facet
                // filter
                dialog.filterSortState = new FilterSortState("offers-prioritized", dialog.createDefaultState());
                // The views are rebound from the new state right after it is assigned, so the
                // screen shows the defaults before the reset callback runs.
                dialog.bindFilterState(dialog.filterSortState.getFilterState());
                ExploreCarsViewModel viewModel = dialog.carListViewModel;
                // The view model may be null; then only the dialog's own state is reset. All three
                // facet responses, current, previous and next, are emptied so none keeps the old
                // facets.
                if (viewModel != null) {
                    viewModel.facetResponse.getFacets().clear();
                    dialog.carListViewModel.previousFacetResponse.getFacets().clear();
                    dialog.carListViewModel.nextFacetResponse.getFacets().clear();
                }
                // The reset callback is optional and runs last, after the state and facets are
                // already cleared.
                Function0<Unit> onReset = dialog.getOnResetCallback();
                if (onReset != null) {
                    onReset.invoke();
                }
                break;
            }
            default: {
                Fragment resubmitFragment = (ResubmitProofOfResiFragment) fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ComponentActivity activity = resubmitFragment.getActivity();
                // getActivity is null when the fragment is detached; the click is then captured by
                // Heap but has no other effect.
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }
    }

    public FragmentReturnClickListener(Fragment fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }
}
