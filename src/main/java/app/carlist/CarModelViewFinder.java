/*
 * Lazy lookup that finds the car model TextView inside the given card view by its id when invoked.
 */
package app.carlist;

import android.view.View;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CarModelViewFinder extends Lambda implements Function0 {
	public final View view;

	public CarModelViewFinder(View view) {
		super(0);
		this.view = view;
	}

	@Override
	public final Object invoke() {
		return (TextView) this.view.findViewById(R.id.carModel);
	}
}
