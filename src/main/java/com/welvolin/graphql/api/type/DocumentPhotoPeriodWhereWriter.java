/*
 * Writes a list-valued Apollo input field by dispatching on kind to one of three static helpers,
 * each given the stored list and the item writer.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class DocumentPhotoPeriodWhereWriter implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public DocumentPhotoPeriodWhereWriter(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 goes to CarDocumentWhereInput.e and kind 1 to CarPhotoWhereInput.g. Any other
        // value goes to RentalPeriodWhereInput.f, and a thrown IOException propagates.
        switch (this.kind) {
            case 0:
                CarDocumentWhereInput.e(this.list, listItemWriter);
                return;
            case 1:
                CarPhotoWhereInput.g(this.list, listItemWriter);
                return;
            default:
                RentalPeriodWhereInput.f(this.list, listItemWriter);
                return;
        }
    }
}
