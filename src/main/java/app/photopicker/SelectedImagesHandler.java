package app.photopicker;

import app.claim.DamageReportViewModel;

import functions.BroadcastFunction;

import lambda.LambdaBase;

import lang.Unit;

import runtime.Intrinsics;

import java.util.List;

/**
 * Pushes the list of picked images into the view model's imageList.
 */
public final class SelectedImagesHandler extends LambdaBase implements BroadcastFunction {
    public final DamageReportViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "selectedImages");
        DamageReportViewModel damageReportViewModel = this.viewModel;
        // Replaces the whole list rather than appending to it.
        damageReportViewModel.imageList.setValue(list);
        return Unit.INSTANCE;
    }

    public SelectedImagesHandler(DamageReportViewModel damageReportViewModel) {
        super(1);
        this.viewModel = damageReportViewModel;
    }
}
