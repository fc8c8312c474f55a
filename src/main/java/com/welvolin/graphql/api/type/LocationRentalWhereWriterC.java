/*
 * Writes a stored list into an Apollo list input through one of two static helpers picked by kind.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class LocationRentalWhereWriterC implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public LocationRentalWhereWriterC(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 delegates to CarLocationWhereInput.k and any other value to RentalWhereInput.l; a
        // helper's IOException is rethrown unchanged.
        switch (this.kind) {
            case 0:
                CarLocationWhereInput.k(this.list, listItemWriter);
                return;
            default:
                RentalWhereInput.l(this.list, listItemWriter);
                return;
        }
    }
}
