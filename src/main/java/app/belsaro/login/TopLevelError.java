/*
 * Value holder for a form-wide error identified by id, with a mutable flag, true by default,
 * saying whether it blocks validity; equality and hashing cover both members.
 */
package app.belsaro.login;

import kotlin.jvm.internal.Intrinsics;

public final class TopLevelError {
    public final String id;
    /**
     * Part of equals and hashCode, so changing it changes the hash; an instance used as a hash key
     * must keep it fixed.
     */
    public boolean isBlockingValidity = true;

    public TopLevelError(String id) {
        this.id = id;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TopLevelError(id=");
        sb.append(this.id);
        sb.append(", isBlockingValidity=");
        sb.append(this.isBlockingValidity);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopLevelError)) {
            return false;
        }
        TopLevelError topLevelError = (TopLevelError) obj;
        if (!Intrinsics.areEqual(this.id, topLevelError.id)) {
            return false;
        }
        return this.isBlockingValidity == topLevelError.isBlockingValidity;
    }

    @Override
    public final int hashCode() {
        // id must be non-null, and the flag adds 1 when true; an id with hash h gives 31h+1 when
        // blocking and 31h otherwise.
        int hashCode = this.id.hashCode() * 31;
        boolean blocking = this.isBlockingValidity;
        int flag = 0;
        if (blocking) {
            flag = 1;
        }
        return hashCode + flag;
    }
}
