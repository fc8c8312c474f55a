/*
 * A Kotlin function reference to the fragment's navigateBack(), taking no arguments. Invoking it
 * casts the fragment's activity to the main activity and calls popToRoot on it.
 */
package app.mfa;

import com.belsaro.BelsaroMainActivity;
import com.belsaro.ui.features.connection.authentication.mfa.LinkItemMfaFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReference;


/**
 * Function reference to the fragment's {@code navigateBack()}.
 */
public final class NavigateBackFunction extends FunctionReference implements Function0 {
  public NavigateBackFunction(Object linkItemMfaFragment) {
    super(0, linkItemMfaFragment, LinkItemMfaFragment.class, "navigateBack", "navigateBack()V", 0);
  }

  @Override
  public final Object invoke() {
    // requireActivity throws if the fragment is not attached to an activity.
    LinkItemMfaFragment linkItemMfaFragment = (LinkItemMfaFragment)receiver;
    ((BelsaroMainActivity) linkItemMfaFragment.requireActivity()).popToRoot();
    return Unit.INSTANCE;
  }
}
