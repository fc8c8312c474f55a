/*
 * One-argument Kotlin function that receives the list of selected images and stores it with
 * setValue on the damage report view model's imageList.
 */
package app.photopicker;

import app.claim.DamageReportViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SelectedImagesHandler extends Lambda implements Function1 {
    public final DamageReportViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list throws here, before imageList is changed; an argument that is not a List
        // fails the cast above.
        Intrinsics.checkNotNullParameter(list, "selectedImages");
        DamageReportViewModel damageReportViewModel = this.viewModel;
        damageReportViewModel.imageList.setValue(list);
        return Unit.INSTANCE;
    }

    public SelectedImagesHandler(DamageReportViewModel damageReportViewModel) {
        super(1);
        this.viewModel = damageReportViewModel;
    }
}
