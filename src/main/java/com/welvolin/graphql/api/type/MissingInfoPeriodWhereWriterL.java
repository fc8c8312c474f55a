/*
 * Implements Apollo's ListWriter by sending its stored list and the item writer to one of two
 * static helpers, depending on kind.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class MissingInfoPeriodWhereWriterL implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public MissingInfoPeriodWhereWriterL(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 goes to CarMissingInfoWhereInput.c and every other kind to
        // RentalPeriodWhereInput.h. This method handles no IOException, so one propagates.
        switch (this.kind) {
            case 0:
                CarMissingInfoWhereInput.c(this.list, listItemWriter);
                return;
            default:
                RentalPeriodWhereInput.h(this.list, listItemWriter);
                return;
        }
    }
}
