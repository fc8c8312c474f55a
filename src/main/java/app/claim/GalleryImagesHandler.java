/*
 * Turns a list of picked gallery image strings into gallery-sourced LocalImage entries. It clears
 * the page navigator's selection first, then adds all the images to the view model's fileStore in
 * one call.
 */
package app.claim;

import kotlin.jvm.functions.Function1;
import app.renrivik.ImageAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.welvolin.cynodor.data.models.LocalImage;
import com.welvolin.cynodor.data.models.PickSource;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class GalleryImagesHandler extends Lambda implements Function1 {
	public final DamageReportViewModel viewModel;

	public GalleryImagesHandler(DamageReportViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	public final Object invoke(Object obj) {
		Iterable uriList = (List) obj;
		this.viewModel.pageNavigator.clearSelection();
		ImageAdapter fileStore = this.viewModel.fileStore;
		Intrinsics.checkNotNullExpressionValue(uriList, "uriList");
		// The list is presized to the input's size when the input is a Collection, and to 10
		// otherwise. An empty input still calls addImages with an empty list.
		ArrayList<LocalImage> images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uriList, 10));

		// Each element is cast to String, so a non-String element throws ClassCastException
		// partway through the loop.
		for (String uri : (Iterable<String>) uriList) {
			images.add(new LocalImage(uri, PickSource.GALLERY));
		}

		fileStore.addImages(images);
		return Unit.INSTANCE;
	}
}
