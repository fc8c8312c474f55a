/*
 * Holds the state of one form field: its current value and error text, which stay mutable, plus
 * fixed labels, selectable options, optional file-upload settings, the attached files and item
 * limits. hasOptions and hasFileUploadUi let callers branch on whether options or upload settings
 * are present. Equality and hashing cover all ten fields, including the mutable value, error and
 * files. An instance's hash therefore changes whenever those are reassigned, so it should not be
 * mutated while stored in a hash-based collection.
 */
package forms;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FormField {
    public String value;
    public String error;
    public final String title;
    public final String shortTitle;
    public final String help;
    public final List<FormOption> options;
    public final FileUploadUiSchema fileUploadUi;
    /**
     * Reassignable list reference. equals compares list contents element by element through
     * FormFile.equals.
     */
    public List<FormFile> files;
    /**
     * A primitive int, so it always has a value, unlike maxItems, which may be null.
     */
    public final int minItems;
    public final Integer maxItems;

    public FormField(String value,
                     String error,
                     String title,
                     String shortTitle,
                     String help,
                     List<FormOption> options,
                     FileUploadUiSchema fileUploadUi,
                     List<FormFile> files,
                     int minItems,
                     Integer maxItems) {
        // Only title is checked here, and the other references are stored as passed.
        Intrinsics.checkNotNullParameter(title, "title");

        this.value = value;
        this.error = error;
        this.title = title;
        this.shortTitle = shortTitle;
        this.help = help;
        this.options = options;
        this.fileUploadUi = fileUploadUi;
        this.files = files;
        this.minItems = minItems;
        this.maxItems = maxItems;
    }

    /**
     * Accumulates field hashes with factor 31 in declaration order. Nullable strings, fileUploadUi
     * and maxItems add 0 when null, and minItems adds its own int value. For example, with files
     * hash h and minItems 2, the running value r becomes (r*31 + h)*31 + 2 before maxItems is
     * folded in.
     */
    public int hashCode() {
        int result = this.value == null ? 0 : this.value.hashCode();
        result = (((result * 31 + (this.error == null ? 0 : this.error.hashCode())) * 31 + this.title.hashCode()) *31 + (this.shortTitle == null ? 0 : this.shortTitle.hashCode())) * 31 + (this.help == null ? 0 : this.help.hashCode());
        result = (result * 31 + this.options.hashCode()) * 31 + (this.fileUploadUi == null ? 0 : this.fileUploadUi.hashCode());
        result = (result * 31 + this.files.hashCode()) * 31 + this.minItems;
        return result * 31 + (this.maxItems == null ? 0 : this.maxItems.hashCode());
    }

    /**
     * True when upload settings were supplied.
     */
    public final boolean hasFileUploadUi() {
        return this.fileUploadUi != null;
    }

    /**
     * True when the options list has at least one entry; an empty list means there are no choices.
     */
    public final boolean hasOptions() {
        return !this.options.isEmpty();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FormField)) {
                return false;
            } else {
                FormField that = (FormField) other;
                if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.error, that.error)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.shortTitle, that.shortTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.help, that.help)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.options, that.options)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.fileUploadUi, that.fileUploadUi)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.files, that.files)) {
                    return false;
                } else if (this.minItems != that.minItems) {
                    return false;
                } else if (!Intrinsics.areEqual(this.maxItems, that.maxItems)) {
                    return false;
                }
            }
        }
        return true;
    }

    public String toString() {
        return "FormField(value=" + this.value + ", error=" + this.error + ", title=" + this.title + ", " +
                "shortTitle=" + this.shortTitle + ", help=" + this.help + ", options=" + this.options + ", " +
                "fileUploadUi=" + this.fileUploadUi + ", files=" + this.files + ", minItems=" + this.minItems+
                ", maxItems=" + this.maxItems + ")";
    }

}
