/*
 * Suspension state for loading a form schema in the view model. On resume it records the result,
 * sets the top bit of label, and calls loadFormSchema$app_release with null arguments and itself
 * as the continuation.
 */
package app.forms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.belsaro.ui.features.forms.FormViewModel", f = "FormViewModel.kt", l = 537, m = "getFormTemplate")
public final class GetFormTemplateContinuation extends ContinuationImpl {
  public final FormViewModel viewModel;
  /**
   * Holds the value the coroutine was resumed with, to be read when loadFormSchema$app_release
   * runs again.
   */
  public Object result;
  public int label;

  public FormViewModel viewModelRef;

  public GetFormTemplateContinuation(
      FormViewModel formViewModel, Continuation<? super GetFormTemplateContinuation> continuation) {
    super((Continuation) continuation);
    viewModel = formViewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    label |= 0x80000000;
    return viewModel.loadFormSchema$app_release((String) null, (String) null, this);
  }
}
