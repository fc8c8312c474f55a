/*
 * Holds the suspended state of the view model's account-deletion call. The view model and two
 * strings are saved in the L$ fields, and label records where the call paused. Resuming re-enters
 * removeAccount with this object so the call continues from that point.
 */
package app.forms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: UploadedDocumentsViewModel.kt */
@DebugMetadata(c = "com.belsaro.ui.features.forms.UploadedDocumentsViewModel", f = "UploadedDocumentsViewModel.kt", l = 110, m = "deleteAccount")
public final class DeleteAccountContinuation extends ContinuationImpl {
    public UploadedDocumentsViewModel L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final UploadedDocumentsViewModel this$0;

    public DeleteAccountContinuation(UploadedDocumentsViewModel viewModel, Continuation<? super DeleteAccountContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the value the awaited step produced, so the re-entered call reads it instead of
        // starting over.
        this.result = result;
        // Sign bit marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeAccount(this.L$1, this.L$2, this);
    }
}
