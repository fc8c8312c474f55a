package app.claim.mapping;

import androidx.arch.core.util.Function;

import com.welvolin.cynodor.data.models.LocalImage;

import java.util.List;

/**
 * Maps the picked claim photos to the upload button's state: enabled once at least one photo is
 * in the list.
 */
public final class ImageUrisMapper implements Function<List<LocalImage>, Boolean> {
	public static final ImageUrisMapper INSTANCE = new ImageUrisMapper();

	@Override
	public Boolean apply(List<LocalImage> images) {
		return images != null && !images.isEmpty();
	}
}
