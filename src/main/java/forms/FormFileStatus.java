/*
 * Enumerates states of a form file, each tied to a fixed string token that getString returns. Two
 * static lists group the states: inProgressStatuses holds Uploading and NotAvailable, and
 * errorStatuses holds the four error or rejection states. Available and Unknown belong to neither
 * list.
 */
package forms;

import kotlin.collections.CollectionsKt;

import java.util.List;

public enum FormFileStatus {
    Uploading("uploading"),

    ErrorDuplicate("file_duplicate"),

    ErrorSizeExceeded("file_size_exceeded"),

    ErrorFailedUploading("failed_uploading"),

    Available("available"),

    NotAvailable("not_available"),

    Rejected("rejected"),

    Unknown("_unknown");

    private final String string;

    private FormFileStatus(String value) {
        this.string = value;
    }

    public final String getString() {
        return this.string;
    }

    /**
     * Empty holder exposed through the static Companion field.
     */
    public static final class Companion {

    }

    public static final Companion Companion = new Companion();
    public static final List<FormFileStatus> inProgressStatuses = CollectionsKt.listOf(new FormFileStatus[] {FormFileStatus.Uploading, FormFileStatus.NotAvailable});
    public static final List<FormFileStatus> errorStatuses = CollectionsKt.listOf(new FormFileStatus[] {FormFileStatus.ErrorDuplicate, FormFileStatus.ErrorSizeExceeded, FormFileStatus.ErrorFailedUploading, FormFileStatus.Rejected});
}
