/*
 * LiveData observer created by refreshLocation; on any change it ignores the new value and calls
 * emitLocation with the visibility captured at construction.
 */
package locationsearch;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityObserver implements Observer {
    public final boolean visible;
    public final LocationSearchViewModel viewModel;

    public VisibilityObserver(LocationSearchViewModel locationSearchViewModel, boolean visible) {
        this.viewModel = locationSearchViewModel;
        this.visible = visible;
    }

    @Override
    public void onChanged(Object value) {
        LocationSearchViewModel locationSearchViewModel = this.viewModel;
        boolean visible = this.visible;
        Intrinsics.checkNotNullParameter(locationSearchViewModel, "this$0");
        locationSearchViewModel.emitLocation(visible);
    }
}
