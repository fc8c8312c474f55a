package app.marshalling;

import app.evdetro.ManualDLSubmissionMutation;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;

/**
 * Variables writer of an operation, chosen by kind; the one kind callers build (7) writes the
 * manual license submission's three image ids under the names its query declares.
 */
public final class IndexedMarshaller implements InputFieldMarshaller {
    public final Object operation;

    public final int kind;

    public IndexedMarshaller(Object operation, int kind) {
        this.operation = operation;
        this.kind = kind;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        ManualDLSubmissionMutation mutation = (ManualDLSubmissionMutation) this.operation;
        writer.writeString("frontID", mutation.frontID);
        writer.writeString("backID", mutation.backID);
        writer.writeString("selfieID", mutation.selfieID);
    }
}
