/*
 * Represents one file attached to a form: its location id, a content Uri, a name and its current
 * status. fileId, name and status are reassignable, so the same object can be updated in place.
 * Because equals and hashCode read those fields, their results change along with it.
 */
package forms;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class FormFile {
    public FileLocation fileId; // Local or Remote

    public final Uri path;
    public String name;
    public FormFileStatus status;

    public FormFile(FileLocation fileId, Uri path, String name,
                    FormFileStatus status) {
        // status is the only required argument, and hashCode relies on it being non-null.
        Intrinsics.checkNotNullParameter(status, "status");
        this.fileId = fileId;
        this.path = path;
        this.name = name;
        this.status = status;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FormFile)) {
                return false;
            } else {
                FormFile that = (FormFile) other;
                if (!Intrinsics.areEqual(this.fileId, that.fileId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.path, that.path)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                } else if (this.status != that.status) {
                    return false;
                }
            }
        }
        return true;
    }

    public int hashCode() {
        int result = this.fileId == null ? 0 : this.fileId.hashCode();
        result = (result * 31 + (this.path == null ? 0 : this.path.hashCode())) * 31 + (this.name == null ? 0 : this.name.hashCode());
        return result * 31 + this.status.hashCode();
    }

    public String toString() {
        return "FormFile(fileId=" + this.fileId + ", path=" + this.path + ", name=" + this.name + ", status=" + this.status + ")";
    }

}
