/*
 * Implements Apollo's ListWriter by forwarding the stored list and the item writer to one of two
 * static helpers, depending on kind.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class DocumentPeriodWhereWriter implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public DocumentPeriodWhereWriter(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 uses CarDocumentWhereInput.c and all other values use RentalPeriodWhereInput.o;
        // an IOException from either reaches the caller.
        switch (this.kind) {
            case 0:
                CarDocumentWhereInput.c(this.list, listItemWriter);
                return;
            default:
                RentalPeriodWhereInput.o(this.list, listItemWriter);
                return;
        }
    }
}
