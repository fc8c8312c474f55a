/*
 * Writes list items for an Apollo input field through one of three static helpers, picked by the
 * kind fixed at construction.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class DocumentCarRentalWhereWriterK implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public DocumentCarRentalWhereWriterK(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 runs CarDocumentWhereInput.f and kind 1 runs CarWhereInput.c. Any other kind runs
        // RentalWhereInput.o; IOExceptions from these are left to the caller.
        switch (this.kind) {
            case 0:
                CarDocumentWhereInput.f(this.list, listItemWriter);
                return;
            case 1:
                CarWhereInput.c(this.list, listItemWriter);
                return;
            default:
                RentalWhereInput.o(this.list, listItemWriter);
                return;
        }
    }
}
