/*
 * Observes LiveData for two screens, chosen by caseId. Case 0 forwards an Event to the form
 * fragment, and any other value shows or hides the cars map's no-car card from a Boolean.
 */
package app.ui.callbacks4;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.databinding2.MapListBinding;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.ui.features.forms.FormFragment;
import com.welvolin.explore_car.views.CarsMapFragment;

import extensions.ViewExtensionsKt;

import app.forms2.Event;

public final class NoCarVisibilityObserver implements Observer {
    public final int caseId;
    public final Fragment target;

    public NoCarVisibilityObserver(Fragment fragment, int i) {
        this.caseId = i;
        this.target = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any nonzero caseId, not only 1, takes the map branch, and its cast of target to
        // CarsMapFragment fails if another fragment type was passed.
        if (this.caseId != 0) {
            Boolean isNoCar = (Boolean) obj;
            CarsMapFragment fragment = (CarsMapFragment) this.target;
            CarsMapFragment.Companion companion = CarsMapFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            MapListBinding mapListBinding = fragment.binding;
            if (mapListBinding != null) {
                CardView cardView = mapListBinding.noCarContainer;
                Intrinsics.checkNotNullExpressionValue(cardView, "binding.noCarContainer");
                // A null emission fails this check and throws, so only true or false may be posted
                // to this observer.
                Intrinsics.checkNotNullExpressionValue(isNoCar, "isNoCar");
                ViewExtensionsKt.setVisible(cardView, isNoCar);
                return;
            }
            // An emission that arrives while binding is null throws here instead of being skipped.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FormFragment.a((FormFragment) this.target, (Event) obj);
    }
}
