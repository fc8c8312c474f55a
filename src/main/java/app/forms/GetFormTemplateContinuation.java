package app.forms;

import continuations.Continuation2;
import coroutineimpl.ContinuationImpl;
import coroutineimpl.DebugMetadata;

@DebugMetadata(c = "com.belsaro.ui.features.forms.FormViewModel", f = "FormViewModel.kt", l = 537, m = "getFormTemplate")
public final class GetFormTemplateContinuation extends ContinuationImpl {
  public final FormViewModel viewModel;
  public Object result;
  public int label;

  public FormViewModel viewModelRef;

  public GetFormTemplateContinuation(
      FormViewModel formViewModel, Continuation2<? super GetFormTemplateContinuation> continuation) {
    super(continuation);
    viewModel = formViewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    result = obj;
    // The high bit flags a resume. The null arguments are ignored because getFormTemplate reads
    // its state from this frame.
    label |= 0x80000000;
    return FormViewModel.getFormTemplate(viewModel, null, null, this);
  }
}
