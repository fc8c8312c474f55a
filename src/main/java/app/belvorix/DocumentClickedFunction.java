package app.belvorix;

import app.rentals.MediaAttachment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class DocumentClickedFunction extends FunctionReferenceImpl implements Function1 {
    public DocumentClickedFunction(DocumentViewModel documentViewModel) {
        // Lets an adapter's click listener forward the clicked document to onDocumentClicked.
        super(1, documentViewModel, DocumentViewModel.class, "onDocumentClicked", "onDocumentClicked(Lcom/welvolin/rentals/model/RentalDocument;)V", 0);
    }

    @Override
    public final Object invoke(Object mediaAttachment) {
        ((DocumentViewModel) this.receiver).onDocumentClicked((MediaAttachment) mediaAttachment);
        return Unit.INSTANCE;
    }
}
