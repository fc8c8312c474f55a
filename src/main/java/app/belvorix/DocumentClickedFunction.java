/*
 * Kotlin function object that passes a clicked attachment to DocumentViewModel.onDocumentClicked
 * and returns Unit. Its type matches the adapters' itemClickListener field.
 */
package app.belvorix;

import app.rentals.MediaAttachment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DocumentClickedFunction extends Lambda<Unit> implements Function1<MediaAttachment, Unit> {
    public final DocumentViewModel receiver;

    public DocumentClickedFunction(DocumentViewModel documentViewModel) {
        super(1);
        this.receiver = documentViewModel;
    }

    @Override
    public final Unit invoke(MediaAttachment mediaAttachment) {
        this.receiver.onDocumentClicked(mediaAttachment);
        return Unit.INSTANCE;
    }
}
