/*
 * Handles a captured camera photo path. It first navigates back through the view model's
 * pageNavigator, then adds the photo to the view model's fileStore as a single camera-sourced
 * LocalImage.
 */
package app.claim;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import app.renrivik.ImageAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.welvolin.cynodor.data.models.LocalImage;
import com.welvolin.cynodor.data.models.PickSource;
import kotlin.Unit;

public final class CameraImageHandler extends Lambda implements Function1 {
	public final DamageReportViewModel viewModel;

	public CameraImageHandler(DamageReportViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	/**
	 * The argument must be a String path. A null path fails the not-null check only after the back
	 * navigation has already run.
	 */
	public final Object invoke(Object obj) {
		String imagePath = (String) obj;
		this.viewModel.pageNavigator.goBack();
		ImageAdapter fileStore = this.viewModel.fileStore;
		Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
		PickSource source = PickSource.CAMERA;
		fileStore.addImages(CollectionsKt.listOf(new LocalImage(imagePath, source)));
		return Unit.INSTANCE;
	}
}
