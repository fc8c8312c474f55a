/*
 * Works the same as DocumentClickedFunction: passes the clicked attachment to
 * DocumentViewModel.onDocumentClicked and returns Unit, matching the type of the adapters'
 * itemClickListener field.
 */
package app.belvorix;

import app.rentals.MediaAttachment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DocumentClickedFunctionAlt extends Lambda<Unit> implements Function1<MediaAttachment, Unit> {
    public final DocumentViewModel receiver;

    public DocumentClickedFunctionAlt(DocumentViewModel documentViewModel) {
        super(1);
        this.receiver = documentViewModel;
    }

    @Override
    public final Unit invoke(MediaAttachment mediaAttachment) {
        this.receiver.onDocumentClicked(mediaAttachment);
        return Unit.INSTANCE;
    }
}
