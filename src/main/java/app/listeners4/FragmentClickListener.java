/*
 * Routes a view click to one of five screen actions chosen by kind. In three branches a Heap
 * capture call records the click first. The branches report a can't-find tap to a search results
 * adapter, leave the account deletion screen through the activity's back press, or push the
 * checkout screen onto its navigator. The other two hand the view to a static search or
 * link-success fragment handler. target is cast per kind, so a kind paired with the wrong target
 * type throws ClassCastException when the click arrives.
 */
package app.listeners4;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.bgc.flow.FlowNavigator;

import com.belsaro.ui.features.connection.success.LinkItemSuccessFragment;
import com.belsaro.ui.features.search.SearchFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.checkout.views.CheckoutScreenFragment;
import com.welvolin.profile.setttings.DelMyAccountFragment;

import kotlin.jvm.internal.Intrinsics;

import app.search.SearchResultsAdapter;

// One click listener shared by several screens; kind selects the handler.
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 3 have their own cases and every other value takes the
     * default.
     */
    public final int kind;
    public final Object target;

    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Any kind outside 0 to 3, including negative ones, lands here, so target must then be
            // a SearchResultsAdapter.
            default: {
                SearchResultsAdapter adapter = (SearchResultsAdapter) this.target;
                // The capture comes before the handler, so the click is recorded even if the
                // adapter callback throws.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                adapter.onCantFindClick.invoke();
                return;
            }
            case 3: {
                Fragment fragment = (DelMyAccountFragment) this.target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // requireActivity throws if the fragment is no longer attached when the click
                // arrives.
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 2: {
                CheckoutScreenFragment fragment = (CheckoutScreenFragment) this.target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                FlowNavigator navigator = fragment.checkoutProvider;
                if (navigator == null) {
                    // A navigator that was never set is reported under its field name and never
                    // reaches pushFragment.
                    Intrinsics.throwUninitializedPropertyAccessException("checkoutProvider");
                    throw null;
                }
                navigator.pushFragment(fragment);
                return;
            }
            case 1:
                SearchFragment.a((SearchFragment) this.target, view);
                return;
            // Kind 0 has no body and falls out of the switch to the link-success call below.
            case 0:
        }
        LinkItemSuccessFragment.b((LinkItemSuccessFragment) this.target, view);
    }
}
