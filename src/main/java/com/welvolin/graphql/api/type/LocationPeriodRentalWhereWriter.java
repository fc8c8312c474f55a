/*
 * Writes items of an Apollo list field by sending the stored list and the item writer to one of
 * three static helpers that kind selects.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class LocationPeriodRentalWhereWriter implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public LocationPeriodRentalWhereWriter(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 delegates to CarLocationWhereInput.q and kind 1 to RentalPeriodWhereInput.s.
        // Every other value delegates to RentalWhereInput.d, and IOException propagates.
        switch (this.kind) {
            case 0:
                CarLocationWhereInput.q(this.list, listItemWriter);
                return;
            case 1:
                RentalPeriodWhereInput.s(this.list, listItemWriter);
                return;
            default:
                RentalWhereInput.d(this.list, listItemWriter);
                return;
        }
    }
}
