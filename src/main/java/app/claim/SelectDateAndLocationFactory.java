/*
 * A zero-argument function that builds a new SelectDateAndLocationFragment on each invoke;
 * ClaimNavigatorImpl passes the shared INSTANCE to replaceFragment when opening the date and
 * location step.
 */
package app.claim;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.welvolin.cynodor.selectdateandlocation.views.SelectDateAndLocationFragment;

public final class SelectDateAndLocationFactory extends Lambda implements Function0 {
	public static final SelectDateAndLocationFactory INSTANCE = new SelectDateAndLocationFactory();

	public SelectDateAndLocationFactory() {
		super(0);
	}

	public final Object invoke() {
		SelectDateAndLocationFragment.Companion companion = SelectDateAndLocationFragment.Companion;
		return new SelectDateAndLocationFragment();
	}
}
