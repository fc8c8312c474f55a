/*
 * Writes Apollo list items from a stored list, delegating through kind to one of two static
 * helpers.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class MissingInfoPeriodWhereWriterN implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public MissingInfoPeriodWhereWriterN(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 reaches CarMissingInfoWhereInput.f and all remaining values reach
        // RentalPeriodWhereInput.c. Any IOException from them is left to the caller.
        switch (this.kind) {
            case 0:
                CarMissingInfoWhereInput.f(this.list, listItemWriter);
                return;
            default:
                RentalPeriodWhereInput.c(this.list, listItemWriter);
                return;
        }
    }
}
