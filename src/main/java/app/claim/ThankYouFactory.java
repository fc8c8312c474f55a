/*
 * A zero-argument function that builds a new ThankYouFragment on each invoke; ClaimNavigatorImpl
 * passes the shared INSTANCE to replaceFragment for the final screen.
 */
package app.claim;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.welvolin.cynodor.thanks.views.ThankYouFragment;

public final class ThankYouFactory extends Lambda implements Function0 {
	public static final ThankYouFactory INSTANCE = new ThankYouFactory();

	public ThankYouFactory() {
		super(0);
	}

	public final Object invoke() {
		ThankYouFragment.Companion companion = ThankYouFragment.Companion;
		return new ThankYouFragment();
	}
}
