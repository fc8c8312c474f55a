/*
 * A zero-argument function that builds a new AccidentOverviewFragment on each invoke;
 * ClaimNavigatorImpl hands the shared INSTANCE to replaceFragment when opening the accident
 * overview screen.
 */
package app.claim;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.welvolin.cynodor.overview.views.AccidentOverviewFragment;

public final class AccidentOverviewFactory extends Lambda implements Function0 {
	public static final AccidentOverviewFactory INSTANCE = new AccidentOverviewFactory();

	public AccidentOverviewFactory() {
		super(0);
	}

	public final Object invoke() {
		AccidentOverviewFragment.Companion companion = AccidentOverviewFragment.Companion;
		return new AccidentOverviewFragment();
	}
}
