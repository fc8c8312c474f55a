/*
 * A zero-argument function that builds a new SelectDamageFragment on each invoke;
 * ClaimNavigatorImpl passes the shared INSTANCE to replaceFragment to open damage selection.
 */
package app.claim;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.welvolin.cynodor.selectdamage.views.SelectDamageFragment;

public final class SelectDamageFactory extends Lambda implements Function0 {
	public static final SelectDamageFactory INSTANCE = new SelectDamageFactory();

	public SelectDamageFactory() {
		super(0);
	}

	public final Object invoke() {
		SelectDamageFragment.Companion companion = SelectDamageFragment.Companion;
		return new SelectDamageFragment();
	}
}
