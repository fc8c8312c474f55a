/*
 * Suspension state for preparing a form in the view model. On resume it records the result, sets
 * the top bit of label, and calls ensureIds$app_release with a null function and itself as the
 * continuation.
 */
package app.forms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.belsaro.ui.features.forms.FormViewModel", f = "FormViewModel.kt", l = {513, 514}, m = "prepareForm")
public final class PrepareFormContinuation extends ContinuationImpl {
  public final FormViewModel viewModel;
  public Object result;
  public int label;

  // Holds a value kept across a suspension point of the prepare step; its type is left open as
  // Object.
  public Object state;

  public PrepareFormContinuation(
      FormViewModel formViewModel, Continuation<? super PrepareFormContinuation> continuation) {
    super((Continuation) continuation);
    viewModel = formViewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    label |= 0x80000000;
    return viewModel.ensureIds$app_release((kotlin.jvm.functions.Function0) null, this);
  }
}
