/*
 * Saves the suspended state of the view model's form-file removal call: L$0 keeps the view model
 * and label marks the pause point. Resuming re-enters removeDocument with this object as its
 * continuation, so execution picks up where it stopped.
 */
package app.forms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: UploadedDocumentsViewModel.kt */
@DebugMetadata(c = "com.belsaro.ui.features.forms.UploadedDocumentsViewModel", f = "UploadedDocumentsViewModel.kt", l = 100, m = "removeFormFiles")
public final class RemoveFormFilesContinuation extends ContinuationImpl {
    public UploadedDocumentsViewModel L$0;
    public Object result;
    public int label;
    public final UploadedDocumentsViewModel this$0;

    public RemoveFormFilesContinuation(UploadedDocumentsViewModel viewModel, Continuation<? super RemoveFormFilesContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept so the re-entered call can take the awaited step's outcome from here.
        this.result = result;
        // Sign bit marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeDocument((String) null, this);
    }
}
