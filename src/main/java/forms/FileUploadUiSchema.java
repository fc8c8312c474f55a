/*
 * Immutable holder of the text and image settings for a file-upload part of a form, with
 * value-style equality, hashing and a readable toString. The constructor stores the six strings
 * exactly as given, without any checks.
 */
package forms;

import kotlin.jvm.internal.Intrinsics;

public final class FileUploadUiSchema {
    public final String previewDescription;
    public final String previewImage;
    public final String actionButtonLabel;
    public final String description;
    public final String docAddAnotherButtonTitle;
    public final String docDoneButtonTitle;

    /**
     * Arguments are taken in declaration order. Swapping two of them silently changes which label
     * ends up where, since all six share the String type.
     */
    public FileUploadUiSchema(String previewDescription, String previewImage, String actionButtonLabel, String description, String docAddAnotherButtonTitle, String docDoneButtonTitle) {
        this.previewDescription = previewDescription;
        this.previewImage = previewImage;
        this.actionButtonLabel = actionButtonLabel;
        this.description = description;
        this.docAddAnotherButtonTitle = docAddAnotherButtonTitle;
        this.docDoneButtonTitle = docDoneButtonTitle;
    }

    /**
     * Two schemas are equal when all six fields match pairwise, null-safe through
     * Intrinsics.areEqual. The first mismatch found returns false at once.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FileUploadUiSchema)) {
                return false;
            } else {
                FileUploadUiSchema that = (FileUploadUiSchema) other;
                if (!Intrinsics.areEqual(this.previewDescription, that.previewDescription)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.previewImage, that.previewImage)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.actionButtonLabel, that.actionButtonLabel)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, that.description)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.docAddAnotherButtonTitle, that.docAddAnotherButtonTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.docDoneButtonTitle, that.docDoneButtonTitle)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Combines field hashes with the usual multiply-by-31 scheme in declaration order. With hashes
     * p, i and a for the first three fields and the last three null, the result is
     * ((p*31+i)*31+a)*31*31*31.
     */
    public int hashCode() {
        int result = this.previewDescription.hashCode();
        int hash = ((result * 31 + this.previewImage.hashCode()) * 31 + this.actionButtonLabel.hashCode()) * 31;
        // Each of the last three fields adds 0 when null, which keeps hashing consistent with the
        // null-safe comparison in equals.
        int fieldHash = this.description == null ? 0 : this.description.hashCode();
        hash = (hash + fieldHash) * 31;
        fieldHash = this.docAddAnotherButtonTitle == null ? 0 : this.docAddAnotherButtonTitle.hashCode();
        hash = (hash + fieldHash) * 31;
        fieldHash = this.docDoneButtonTitle == null ? 0 : this.docDoneButtonTitle.hashCode();
        return hash + fieldHash;
    }

    /**
     * Lists every field by name in declaration order, printing null for absent values.
     */
    public String toString() {
        return "FileUploadUiSchema(previewDescription=" + this.previewDescription + ", previewImage=" + this.previewImage + ", actionButtonLabel=" + this.actionButtonLabel + ", description=" + this.description + ", docAddAnotherButtonTitle=" + this.docAddAnotherButtonTitle + ", docDoneButtonTitle=" + this.docDoneButtonTitle + ")";
    }
}
