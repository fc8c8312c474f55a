// Stand-in for the support-chat SDK (not served): the record (such as a Contact) the pre-chat fields
// find or create.
package chatdata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class EntityMapping implements Serializable {
    public final String entityName;
    public final String objectType;
    public final boolean showOnCreate;
    public final List<EntityFieldMapping> fields;

    public EntityMapping(Builder builder) {
        this.entityName = builder.entityName;
        this.objectType = builder.objectType;
        this.showOnCreate = builder.showOnCreate;
        this.fields = new ArrayList<>(builder.fields);
    }

    public static final class Builder {
        public String entityName;
        public String objectType;
        public boolean showOnCreate;
        public final List<EntityFieldMapping> fields = new ArrayList<>();

        public Builder addField(EntityFieldMapping field) {
            fields.add(field);
            return this;
        }
    }
}
