/*
 * Lazy lookup that finds the RatingBar inside the given card view by its id when invoked.
 */
package app.carlist;

import android.view.View;
import android.widget.RatingBar;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RatingBarViewFinder extends Lambda implements Function0 {
	public final View view;

	public RatingBarViewFinder(View view) {
		super(0);
		this.view = view;
	}

	@Override
	public final Object invoke() {
		return (RatingBar) this.view.findViewById(R.id.rating);
	}
}
