package app.belvorix;

import app.rentals.MediaAttachment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class DocumentClickedFunctionAlt extends FunctionReferenceImpl implements Function1 {
    public DocumentClickedFunctionAlt(DocumentViewModel documentViewModel) {
        // Same behaviour as DocumentClickedFunction: forwards the argument to onDocumentClicked
        // and returns Unit.
        super(1, documentViewModel, DocumentViewModel.class, "onDocumentClicked", "onDocumentClicked(Lcom/welvolin/rentals/model/RentalDocument;)V", 0);
    }

    @Override
    public final Object invoke(Object mediaAttachment) {
        ((DocumentViewModel) this.receiver).onDocumentClicked((MediaAttachment) mediaAttachment);
        return Unit.INSTANCE;
    }
}
