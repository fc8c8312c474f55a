package app.claim;

import functions.Function0;
import lambdas.LambdaBase;

import com.welvolin.cynodor.details.views.AccidentDetailFragment;

/**
 * Shared stateless factory. Each invoke returns a new AccidentDetailFragment for replaceFragment.
 */
public final class AccidentDetailFactory extends LambdaBase implements Function0 {
	public static final AccidentDetailFactory INSTANCE = new AccidentDetailFactory();

	public AccidentDetailFactory() {
		super(0);
	}

	public final Object invoke() {
		AccidentDetailFragment.Companion companion = AccidentDetailFragment.Companion;
		return new AccidentDetailFragment();
	}
}
