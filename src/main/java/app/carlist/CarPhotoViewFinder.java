/*
 * Lazy lookup that finds the car photo ImageView inside the given card view by its id when
 * invoked.
 */
package app.carlist;

import android.view.View;
import android.widget.ImageView;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CarPhotoViewFinder extends Lambda implements Function0 {
	public final View view;

	public CarPhotoViewFinder(View view) {
		super(0);
		this.view = view;
	}

	@Override
	public final Object invoke() {
		return (ImageView) this.view.findViewById(R.id.carPhoto);
	}
}
