/*
 * A zero-argument function that builds a new AccidentDetailFragment on each invoke;
 * ClaimNavigatorImpl passes the shared INSTANCE to replaceFragment to open the accident details
 * screen.
 */
package app.claim;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.welvolin.cynodor.details.views.AccidentDetailFragment;

public final class AccidentDetailFactory extends Lambda implements Function0 {
	public static final AccidentDetailFactory INSTANCE = new AccidentDetailFactory();

	public AccidentDetailFactory() {
		super(0);
	}

	public final Object invoke() {
		AccidentDetailFragment.Companion companion = AccidentDetailFragment.Companion;
		return new AccidentDetailFragment();
	}
}
