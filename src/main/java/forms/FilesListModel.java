/*
 * Immutable description of a list of files attached to one form field: the field id, headings,
 * button labels and an optional item cap. fieldId and title are required, and the constructor
 * rejects null for them, while the other five values may be null. equals, hashCode and toString
 * cover all seven fields, so two models built from the same values behave as the same key in
 * comparisons and hash-based collections.
 */
package forms;

import kotlin.jvm.internal.Intrinsics;

public final class FilesListModel {
    public final String fieldId;
    public final String title;
    public final String subtitle;
    public final String addFirstButtonTitle;
    public final String addAnotherButtonTitle;
    public final String doneButtonTitle;
    /**
     * Upper bound on the number of items, or null. It is boxed so that absence stays distinct from
     * every number, including 0.
     */
    public final Integer maxItems;

    public FilesListModel(
            String fieldId,
            String title,
            String subtitle,
            String addFirstButtonTitle,
            String addAnotherButtonTitle,
            String doneButtonTitle,
            Integer maxItems) {
        // Checked first so that a null fieldId or title fails here rather than later in hashCode,
        // which dereferences both without a null test.
        Intrinsics.checkNotNullParameter(fieldId, "fieldId");
        Intrinsics.checkNotNullParameter(title, "title");

        this.fieldId = fieldId;
        this.title = title;
        this.subtitle = subtitle;
        this.addFirstButtonTitle = addFirstButtonTitle;
        this.addAnotherButtonTitle = addAnotherButtonTitle;
        this.doneButtonTitle = doneButtonTitle;
        this.maxItems = maxItems;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FilesListModel)) {
                return false;
            } else {
                FilesListModel that = (FilesListModel) other;
                if (!Intrinsics.areEqual(this.fieldId, that.fieldId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.addFirstButtonTitle, that.addFirstButtonTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.addAnotherButtonTitle, that.addAnotherButtonTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.doneButtonTitle, that.doneButtonTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.maxItems, that.maxItems)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Folds the seven field hashes with factor 31 in declaration order, with nullable fields
     * counting as 0. With only fieldId hash f and title hash t present, the result is (f*31 + t) *
     * 31^5.
     */
    public int hashCode() {
        int result = this.fieldId.hashCode();
        result = ((((result * 31 + this.title.hashCode()) * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31 + (this.addFirstButtonTitle == null ? 0 : this.addFirstButtonTitle.hashCode())) * 31 + (this.addAnotherButtonTitle == null ? 0 : this.addAnotherButtonTitle.hashCode())) * 31 + (this.doneButtonTitle == null ? 0 : this.doneButtonTitle.hashCode()) ;
        return result * 31 + (this.maxItems == null ? 0 : this.maxItems.hashCode());
    }

    public String toString() {
        return "FilesListModel(fieldId=" + this.fieldId + ", title=" + this.title + ", subtitle=" + this.subtitle + ", addFirstButtonTitle=" + this.addFirstButtonTitle + ", addAnotherButtonTitle=" + this.addAnotherButtonTitle + ", doneButtonTitle=" + this.doneButtonTitle + ", maxItems=" + this.maxItems + ")";
    }

}
