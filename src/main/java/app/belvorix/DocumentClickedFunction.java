package app.belvorix;

import app.rentals.MediaAttachment;

import kotlin.jvm.functions.Function1;
import lambdas.FunctionReferenceBase;
import kotlin.Unit;

public final class DocumentClickedFunction extends FunctionReferenceBase implements Function1 {
    public DocumentClickedFunction(DocumentViewModel documentViewModel) {
        // Lets an adapter's click listener forward the clicked document to onDocumentClicked.
        super(1, documentViewModel, DocumentViewModel.class, "onDocumentClicked", "onDocumentClicked(Lcom/welvolin/rentals/model/RentalDocument;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a MediaAttachment throws ClassCastException here.
        MediaAttachment mediaAttachment = (MediaAttachment) obj;
        ((DocumentViewModel) this.receiver).onDocumentClicked(mediaAttachment);
        return Unit.INSTANCE;
    }
}
