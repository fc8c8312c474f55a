/*
 * Function reference bound to a SelectCalleRenFragment that runs its search-all-providers click.
 * When an analytics tracker exists, it tracks the click with the form name. It then scrolls the
 * providers list to the top, focuses the search field and shows the keyboard.
 */
package providerselection;

import app.analytics3.AnalyticsTracker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.MapsKt;

import com.belsaro.Belsaro;
import com.belsaro.analytics.TrackEvents;
import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;


import kotlin.jvm.internal.FunctionReferenceImpl;

import extensions.ViewExtensionsKt;

public final class SearchAllProvidersClickFunction extends FunctionReferenceImpl implements Function0 {
    public SearchAllProvidersClickFunction(Object obj) {
        super(0, obj, SelectCalleRenFragment.class, "searchAllPayrollProvidersOnClick", "searchAllPayrollProvidersOnClick()V", 0);
    }

    @Override
    public Object invoke() {
        SelectCalleRenFragment selectCalleRenFragment = (SelectCalleRenFragment) this.receiver;
        Objects.requireNonNull(selectCalleRenFragment);
        AnalyticsTracker segment = Belsaro.Companion.getInstance().getSegment$app_release();
        // With no tracker, tracking is skipped, but scrolling and focus still happen.
        if (segment != null) {
            TrackEvents events = TrackEvents.SEARCH_ALL_PAYROLL_PROVIDERS_CLICKED;
            String formName = selectCalleRenFragment.getConfig().formName;
            // 4 is the default-argument mask of the tracking call
            AnalyticsTracker.trackEventWithDefaults(segment, events, MapsKt.mapOf(new Pair<>("formName", formName)), 4);
        }
        // The list is checked before the search field. Either one being unset throws
        // UninitializedPropertyAccessException naming that property, so the fragment's views must
        // be set up before this runs.
        RecyclerView recyclerView = selectCalleRenFragment.payrollProvidersRecyclerView;
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            View view = selectCalleRenFragment.searchEditText;
            if (view != null) {
                view.requestFocus();
                View view2 = selectCalleRenFragment.getView();
                // The keyboard is requested only while the fragment has a view; focus is taken
                // either way.
                if (view2 != null) {
                    ViewExtensionsKt.showKeyboard(view);
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("payrollProvidersRecyclerView");
        throw null;
    }
}
