/*
 * Acts as an Apollo ListWriter that, according to kind, lets one of two static helpers write the
 * list supplied at construction.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class LocationRentalWhereWriter implements InputFieldWriter.ListWriter,
        em0.i0_2 {
    public final List list;
    public final int kind;

    public LocationRentalWhereWriter(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 runs CarLocationWhereInput.d, while every other value, negatives included, runs
        // RentalWhereInput.a; IOException goes to the caller.
        switch (this.kind) {
            case 0:
                CarLocationWhereInput.d(this.list, listItemWriter);
                return;
            default:
                RentalWhereInput.a(this.list, listItemWriter);
                return;
        }
    }
}
