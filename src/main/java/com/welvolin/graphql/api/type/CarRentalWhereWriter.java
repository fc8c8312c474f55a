/*
 * Writes one list-valued GraphQL input field for Apollo by passing the stored list and the item
 * writer to a static helper that kind selects.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class CarRentalWhereWriter implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public CarRentalWhereWriter(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 delegates to CarWhereInput.k, and every other value, negatives included, to
        // RentalWhereInput.k. An IOException from either helper reaches the caller unchanged.
        switch (this.kind) {
            case 0:
                CarWhereInput.k(this.list, listItemWriter);
                return;
            default:
                RentalWhereInput.k(this.list, listItemWriter);
                return;
        }
    }
}
