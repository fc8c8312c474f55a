package app.consent;

import java.util.Objects;

/**
 * The type of the consent form.
 */
public enum ConsentFormType {
    /**
     * The ids are matched exactly by Companion.fromId, so renaming one stops older strings from
     * parsing.
     */
    DOC_UPLOAD_FORM("doc_upload_form"),
    INCOME_SOURCE_FORM("income_source_form");

    public static final Companion Companion = new Companion();
    private final String id;

    ConsentFormType(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public static final class Companion {
        /**
         * Try to parse a ConsentFormType from its id.
         *
         * @param id - The id of the consent form type.
         *
         * @return the matching ConsentFormType, or null if none matches
         */
        public final ConsentFormType fromId(String id) {
            // Linear scan of all values; a null or unknown id returns null rather than throwing.
            for (ConsentFormType type : ConsentFormType.values()) {
                if (Objects.equals(type.getId(), id)) {
                    return type;
                }
            }
            return null;
        }
    }
}
