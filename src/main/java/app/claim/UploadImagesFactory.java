/*
 * A zero-argument function that builds a new UploadImagesFragment on each invoke;
 * ClaimNavigatorImpl passes the shared INSTANCE to replaceFragment to open image upload.
 */
package app.claim;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.welvolin.cynodor.uploadimages.views.UploadImagesFragment;

public final class UploadImagesFactory extends Lambda implements Function0 {
	public static final UploadImagesFactory INSTANCE = new UploadImagesFactory();

	public UploadImagesFactory() {
		super(0);
	}

	public final Object invoke() {
		UploadImagesFragment.Companion companion = UploadImagesFragment.Companion;
		return new UploadImagesFragment();
	}
}
