/*
 * Implements Apollo's ListWriter by sending the stored list and the item writer to one of three
 * static helpers selected by kind.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class DocumentCarRentalWhereWriter implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public DocumentCarRentalWhereWriter(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 calls CarDocumentWhereInput.a and kind 1 calls CarWhereInput.o. Any other value
        // calls RentalWhereInput.e; an IOException propagates to the caller.
        switch (this.kind) {
            case 0:
                CarDocumentWhereInput.a(this.list, listItemWriter);
                return;
            case 1:
                CarWhereInput.o(this.list, listItemWriter);
                return;
            default:
                RentalWhereInput.e(this.list, listItemWriter);
                return;
        }
    }
}
