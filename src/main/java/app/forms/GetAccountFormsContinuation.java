/*
 * Suspension state for the view model's account-forms fetch. On resume it stores the result, sets
 * the top bit of label, and calls fetchFormsList$app_release again with a null argument and itself
 * as the continuation.
 */
package app.forms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.belsaro.ui.features.forms.FormViewModel", f = "FormViewModel.kt", l = 565, m = "getAccountForms")
public final class GetAccountFormsContinuation extends ContinuationImpl {
  public final FormViewModel viewModel;
  /**
   * Holds the value the coroutine was resumed with, to be read when fetchFormsList$app_release is
   * called again.
   */
  public Object result;
  public int label;

  public FormViewModel viewModelRef;

  public GetAccountFormsContinuation(
      FormViewModel formViewModel, Continuation<? super GetAccountFormsContinuation> continuation) {
    super((Continuation) continuation);
    viewModel = formViewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    label |= 0x80000000;
    return viewModel.fetchFormsList$app_release((String) null, this);
  }
}
