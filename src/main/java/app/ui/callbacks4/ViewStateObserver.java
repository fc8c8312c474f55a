/*
 * Observes LiveData for four screens, chosen by caseId. Case 0 forwards an error Event to the form
 * fragment, 1 shows a generic error toast on the selfie screen, and 2 toggles the loading card and
 * car list on the cars map. Any other value swaps the capture screen's flash icon. Each branch
 * casts target to its own fragment type, so caseId and target must match. Branches that read a
 * binding or the toast helper throw if that field is still null, instead of skipping the update.
 */
package app.ui.callbacks4;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.MapListBinding;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.ui.features.forms.FormFragment;
import com.welvolin.bgc.selfie.views.SelfieFragment;
import com.welvolin.explore_car.views.CarsMapFragment;
import com.welvolin.zalrivel.capture.CaptureImgFragment;
import com.lanletor.hyrecarandroid.R;

import extensions.ViewExtensionsKt;

import app.forms2.Event;

import missingdocbinding.CaptureImageBinding;

import kotlin.Unit;

import app.ui.widget.ToastNotifier;

public final class ViewStateObserver implements Observer {
    public final int caseId;
    public final Fragment target;

    public ViewStateObserver(Fragment fragment, int i) {
        this.caseId = i;
        this.target = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            FormFragment.a((FormFragment) this.target, (Event<Throwable>) obj);
        } else if (i == 1) {
            SelfieFragment fragment = (SelfieFragment) this.target;
            // The emitted Unit carries no data, so every emission shows the same message.
            Unit result = (Unit) obj;
            SelfieFragment.Companion companion = SelfieFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ToastNotifier toastNotifier = fragment.toastNotifier;
            if (toastNotifier != null) {
                // The message is read from the string resources on each emission rather than
                // cached.
                String string = fragment.getString(R.string.something_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_wrong)");
                toastNotifier.showError(string);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("hcToast");
            throw null;
        } else if (i == 2) {
            Boolean isLoading = (Boolean) obj;
            CarsMapFragment fragment = (CarsMapFragment) this.target;
            CarsMapFragment.Companion companion = CarsMapFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            MapListBinding mapListBinding = fragment.binding;
            if (mapListBinding != null) {
                CardView cardView = mapListBinding.loadingContainer;
                Intrinsics.checkNotNullExpressionValue(cardView, "binding.loadingContainer");
                // A null isLoading throws here before either view changes.
                Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                // The card and the list are set opposite each other: true shows the loading card
                // and hides the list, and false does the reverse.
                ViewExtensionsKt.setVisible(cardView, isLoading);
                // The binding is read a second time; if it were null now, the card would already
                // be updated but the list would not.
                MapListBinding secondBinding = fragment.binding;
                if (secondBinding != null) {
                    RecyclerView recyclerView = secondBinding.listCarRV;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.listCarRV");
                    ViewExtensionsKt.setVisible(recyclerView, !isLoading);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // Any caseId other than 0, 1 and 2 reaches this branch.
            CaptureImgFragment fragment = (CaptureImgFragment) this.target;
            Integer num = (Integer) obj;
            CaptureImgFragment.Companion companion = CaptureImgFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Only an emission of exactly 0 selects the flash-on icon. For example, an emission of
            // 1 or null sets ic_flash_off, and 0 sets ic_flash_on.
            if (num == null || num.intValue() != 0) {
                CaptureImageBinding captureImgBinding = fragment.binding;
                if (captureImgBinding != null) {
                    captureImgBinding.flashButton.setImageResource(R.drawable.ic_flash_off);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                CaptureImageBinding captureImgBinding = fragment.binding;
                if (captureImgBinding != null) {
                    captureImgBinding.flashButton.setImageResource(R.drawable.ic_flash_on);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
