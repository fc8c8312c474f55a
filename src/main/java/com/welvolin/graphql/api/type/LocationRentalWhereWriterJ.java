/*
 * Writes a list-valued Apollo input field by delegating, per kind, to one of two static helpers
 * given the stored list.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class LocationRentalWhereWriterJ implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public LocationRentalWhereWriterJ(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 selects CarLocationWhereInput.x and any other value selects RentalWhereInput.m; a
        // thrown IOException is not caught.
        switch (this.kind) {
            case 0:
                CarLocationWhereInput.x(this.list, listItemWriter);
                return;
            default:
                RentalWhereInput.m(this.list, listItemWriter);
                return;
        }
    }
}
