/*
 * Writes the stored list into an Apollo list input field through one of two static helpers
 * selected by kind.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class MissingInfoPeriodWhereWriter implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public MissingInfoPeriodWhereWriter(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 calls CarMissingInfoWhereInput.b, while every other value, including negatives,
        // calls RentalPeriodWhereInput.x; any IOException escapes to the caller.
        switch (this.kind) {
            case 0:
                CarMissingInfoWhereInput.b(this.list, listItemWriter);
                return;
            default:
                RentalPeriodWhereInput.x(this.list, listItemWriter);
                return;
        }
    }
}
