package app.carlist;

import android.view.View;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;

import functions.Function0;
import lambdas.LambdaBase;

/**
 * Lazily finds the rentRate TextView inside the given card view.
 */
public final class RentRateViewFinder extends LambdaBase implements Function0 {
	public final View view;

	public RentRateViewFinder(View view) {
		super(0);
		this.view = view;
	}

	@Override
	public final Object invoke() {
		return (TextView) this.view.findViewById(R.id.rentRate);
	}
}
