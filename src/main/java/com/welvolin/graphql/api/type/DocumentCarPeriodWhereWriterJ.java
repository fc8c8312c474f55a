/*
 * Fills an Apollo list field from a stored list, with the int kind deciding which of three static
 * helpers does the writing.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class DocumentCarPeriodWhereWriterJ implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public DocumentCarPeriodWhereWriterJ(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 maps to CarDocumentWhereInput.m and kind 1 to CarWhereInput.a. Any other kind
        // maps to RentalPeriodWhereInput.m, and a helper's IOException passes through.
        switch (this.kind) {
            case 0:
                CarDocumentWhereInput.m(this.list, listItemWriter);
                return;
            case 1:
                CarWhereInput.a(this.list, listItemWriter);
                return;
            default:
                RentalPeriodWhereInput.m(this.list, listItemWriter);
                return;
        }
    }
}
