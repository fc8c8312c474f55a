/*
 * Hands the list it was built with to one of two static helpers, chosen by kind, whenever Apollo
 * asks it to write list items.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class DocumentCarWhereWriterG implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public DocumentCarWhereWriterG(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 calls CarDocumentWhereInput.h and every other kind calls CarWhereInput.s. Neither
        // call is wrapped, so IOException escapes.
        switch (this.kind) {
            case 0:
                CarDocumentWhereInput.h(this.list, listItemWriter);
                return;
            default:
                CarWhereInput.s(this.list, listItemWriter);
                return;
        }
    }
}
