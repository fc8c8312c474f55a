/*
 * Wraps a FormFilesFragment as a no-argument function named goBack; invoking it passes the
 * fragment and its view from requireView (which throws if no view exists) to FormFilesFragment.a,
 * then returns Unit.
 */
package app.forms;

import kotlin.Unit;
import com.belsaro.ui.features.forms.FormFilesFragment;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function0;

public final class FragmentGoBackRef extends FunctionReference implements Function0 {
  public FragmentGoBackRef(Object obj) {
    super(0, obj, FormFilesFragment.class, "goBack", "goBack()V", 0);
  }

  @Override
  public final Object invoke() {
    FormFilesFragment formFilesFragment = (FormFilesFragment) this.receiver;
    FormFilesFragment.a(formFilesFragment, formFilesFragment.requireView());
    return Unit.INSTANCE;
  }
}
