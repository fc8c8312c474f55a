package app.forms;

import forms.FileLocation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block FormUploadsKt.uploadFile launches in the form view model's scope for one picked file:
 * sends it as the answer of the file field (sendAnswerWithFile), onComplete running once the
 * account exists.
 */
public final class SendFileAnswerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FormViewModel viewModel;
    public final Function0<Unit> onComplete;
    public final String questionId;
    public final FileLocation answer;
    public final byte[] fileBytes;
    public final String fileName;

    public SendFileAnswerCoroutine(FormViewModel viewModel, Function0<Unit> onComplete, String questionId, FileLocation answer,
            byte[] fileBytes, String fileName, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.onComplete = onComplete;
        this.questionId = questionId;
        this.answer = answer;
        this.fileBytes = fileBytes;
        this.fileName = fileName;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SendFileAnswerCoroutineKt.sendAnswerWithFile(viewModel, scope, onComplete, questionId, answer, fileBytes, fileName, continuation);
    }
}
