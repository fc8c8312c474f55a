/*
 * Serializes a stored list for an Apollo list field by letting kind choose between two static
 * helpers.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class MissingInfoPeriodWhereWriterM implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public MissingInfoPeriodWhereWriterM(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 uses CarMissingInfoWhereInput.e and any other value uses
        // RentalPeriodWhereInput.k. An IOException from the chosen helper is rethrown as is.
        switch (this.kind) {
            case 0:
                CarMissingInfoWhereInput.e(this.list, listItemWriter);
                return;
            default:
                RentalPeriodWhereInput.k(this.list, listItemWriter);
                return;
        }
    }
}
