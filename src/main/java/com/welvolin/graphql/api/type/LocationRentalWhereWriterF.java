/*
 * Emits a list-valued Apollo input field by forwarding the stored list to whichever of two static
 * helpers kind names.
 */
package com.welvolin.graphql.api.type;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class LocationRentalWhereWriterF implements InputFieldWriter.ListWriter {
    public final List list;
    public final int kind;

    public LocationRentalWhereWriterF(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final void write(InputFieldWriter.ListItemWriter listItemWriter) throws
            IOException {
        // Kind 0 uses CarLocationWhereInput.o and every other value uses RentalWhereInput.i;
        // neither call catches IOException.
        switch (this.kind) {
            case 0:
                CarLocationWhereInput.o(this.list, listItemWriter);
                return;
            default:
                RentalWhereInput.i(this.list, listItemWriter);
                return;
        }
    }
}
