/*
 * Suspension state for a file upload in the view model. Besides result and label it keeps the file
 * location and account id across suspension. On resume it records the result, sets the top bit of
 * label, and calls uploadFile$app_release with the stored account id and file, null for the
 * remaining arguments, and itself as the continuation.
 */
package app.forms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import forms.FileLocation;

@DebugMetadata(c = "com.belsaro.ui.features.forms.FormViewModel", f = "FormViewModel.kt", l = 580, m = "performFileUpload")
public final class PerformFileUploadContinuation extends ContinuationImpl {
  public final FormViewModel viewModel;
  public Object result;
  public int label;

  public FormViewModel viewModelRef;
  public FileLocation file;
  public String accountId;

  public PerformFileUploadContinuation(
      FormViewModel formViewModel, Continuation<? super PerformFileUploadContinuation> continuation) {
    super((Continuation) continuation);
    viewModel = formViewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    label |= 0x80000000;
    return viewModel.uploadFile$app_release(accountId, (String) null, file, (byte[]) null, (String) null, this);
  }
}
