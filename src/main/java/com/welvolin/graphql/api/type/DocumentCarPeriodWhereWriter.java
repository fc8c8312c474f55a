/*
 * Serializes a stored list into an Apollo list field by choosing, through kind, one of three
 * static helpers and handing it the list and the item writer.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class DocumentCarPeriodWhereWriter implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public DocumentCarPeriodWhereWriter(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 goes to CarDocumentWhereInput.i and kind 1 to CarWhereInput.h. Any other value
        // goes to RentalPeriodWhereInput.i, and helper IOExceptions propagate.
        switch (this.kind) {
            case 0:
                CarDocumentWhereInput.i(this.list, listItemWriter);
                return;
            case 1:
                CarWhereInput.h(this.list, listItemWriter);
                return;
            default:
                RentalPeriodWhereInput.i(this.list, listItemWriter);
                return;
        }
    }
}
