/*
 * Writes an Apollo list input by forwarding the list held since construction, together with the
 * item writer, to one of three static helpers chosen by kind.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class DocumentCarPeriodWhereWriterB implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public DocumentCarPeriodWhereWriterB(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 uses CarDocumentWhereInput.n and kind 1 uses CarWhereInput.m. Every other value
        // uses RentalPeriodWhereInput.p; an IOException is not caught here.
        switch (this.kind) {
            case 0:
                CarDocumentWhereInput.n(this.list, listItemWriter);
                return;
            case 1:
                CarWhereInput.m(this.list, listItemWriter);
                return;
            default:
                RentalPeriodWhereInput.p(this.list, listItemWriter);
                return;
        }
    }
}
