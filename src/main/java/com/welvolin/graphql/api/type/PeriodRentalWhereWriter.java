/*
 * Writes a list-valued Apollo input field by passing the stored list to one of two static helpers
 * chosen by kind.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class PeriodRentalWhereWriter implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public PeriodRentalWhereWriter(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 delegates to RentalPeriodWhereInput.q and any other value to RentalWhereInput.c;
        // IOException propagates to the caller.
        switch (this.kind) {
            case 0:
                RentalPeriodWhereInput.q(this.list, listItemWriter);
                return;
            default:
                RentalWhereInput.c(this.list, listItemWriter);
                return;
        }
    }
}
