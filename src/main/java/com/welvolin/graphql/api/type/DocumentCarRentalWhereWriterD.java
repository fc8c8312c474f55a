/*
 * Emits a list-valued Apollo input field by delegating, according to kind, to one of three static
 * helpers that receive the stored list.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class DocumentCarRentalWhereWriterD implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public DocumentCarRentalWhereWriterD(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 delegates to CarDocumentWhereInput.k and kind 1 to CarWhereInput.q. All remaining
        // values delegate to RentalWhereInput.u, which may throw IOException outward.
        switch (this.kind) {
            case 0:
                CarDocumentWhereInput.k(this.list, listItemWriter);
                return;
            case 1:
                CarWhereInput.q(this.list, listItemWriter);
                return;
            default:
                RentalWhereInput.u(this.list, listItemWriter);
                return;
        }
    }
}
