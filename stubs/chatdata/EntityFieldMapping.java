// Stand-in for the support-chat SDK (not served): maps a pre-chat field to a record field.
package chatdata;

import java.io.Serializable;

public final class EntityFieldMapping implements Serializable {
    public final String fieldName;
    public final ChatField field;
    public final boolean findExisting;
    public final boolean exactMatch;
    public final boolean createIfMissing;

    EntityFieldMapping(Builder builder, String fieldName, ChatField field) {
        this.fieldName = fieldName;
        this.field = field;
        this.findExisting = builder.findExisting;
        this.exactMatch = builder.exactMatch;
        this.createIfMissing = builder.createIfMissing;
    }

    public static final class Builder {
        public boolean findExisting;
        public boolean exactMatch;
        public boolean createIfMissing;

        public EntityFieldMapping build(String fieldName, ChatField field) {
            return new EntityFieldMapping(this, fieldName, field);
        }
    }
}
