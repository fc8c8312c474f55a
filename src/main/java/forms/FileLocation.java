/*
 * Models where a form file lives as one of two value types, Remote or Local, each wrapping a
 * string id. Both subclasses compare and hash by id alone, but equals also requires the same
 * subclass. So a Remote and a Local with the same id are unequal even though they hash the same.
 * The base constructor takes a marker argument, and both subclasses pass null for it.
 */
package forms;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FileLocation {
    public FileLocation(DefaultConstructorMarker marker) {
    }

    /**
     * Value wrapper for an id. Equality is by id through Intrinsics.areEqual, which tolerates null
     * on either side.
     */
    public static final class Remote extends FileLocation {
        public final String id;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof FileLocation.Remote) {
                    FileLocation.Remote that = (FileLocation.Remote) other;
                    return Intrinsics.areEqual(this.id, that.id);
                }

                return false;
            }
        }

        public int hashCode() {
            return this.id.hashCode();
        }

        public String toString() {
            return "Remote(id=" + this.id + ")";
        }

        public Remote(String id) {
            super(null);
            this.id = id;
        }
    }

    /**
     * Same shape as Remote. The instanceof checks keep a Local from ever comparing equal to a
     * Remote.
     */
    public static final class Local extends FileLocation {
        public final String id;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof FileLocation.Local) {
                    FileLocation.Local that = (FileLocation.Local) other;
                    return Intrinsics.areEqual(this.id, that.id);
                }

                return false;
            }
        }

        public int hashCode() {
            return this.id.hashCode();
        }

        public String toString() {
            return "Local(id=" + this.id + ")";
        }

        public Local(String id) {
            super(null);
            this.id = id;
        }
    }
}
