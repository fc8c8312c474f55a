/*
 * Mutable value object that pairs a reason id and a description with a selected flag; equality,
 * hash and text are all built from these three fields.
 */
package app.reason;

import androidx.camera.core.StringBuilderFactory;

import app.adapters.CacheKeyUtils;

import app.camera.quirks.AccidentTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class DamageAnswer {
    public final String reasonId;
    public final String description;
    public boolean selected;

    public DamageAnswer(String reasonId, String description) {
        // Both values must be non-null; the check reports the parameter under the name id or des.
        Intrinsics.checkNotNullParameter(reasonId, "id");
        Intrinsics.checkNotNullParameter(description, "des");
        this.reasonId = reasonId;
        this.description = description;
        this.selected = false;
    }

    /**
     * This constructor skips the null checks, yet hashCode later calls reasonId.hashCode, so
     * reasonId must still be non-null.
     */
    public DamageAnswer(String reasonId, String description, boolean isSelected) {
        this.reasonId = reasonId;
        this.description = description;
        this.selected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DamageAnswer)) {
            return false;
        }
        DamageAnswer other = (DamageAnswer) obj;
        if (!Intrinsics.areEqual(this.reasonId, other.reasonId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        // selected is mutable yet part of equals and hashCode, so do not toggle it while the
        // object sits in a hash-based collection.
        return this.selected == other.selected;
    }

    @Override
    public final int hashCode() {
        int ret0 = this.reasonId.hashCode();
        int ret1 = CacheKeyUtils.combineHash(this.description, ret0 * 31, 31);
        int bool = this.selected ? 1 : 0;
        // Adds 1 when selected and 0 otherwise, so two answers that differ only in selected have
        // hashes one apart.
        return ret1 + (bool != 0 ? 1 : bool);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("Reason(id=")
                .append(this.reasonId)
                .append(", des=")
                .append(this.description)
                .append(", isSelected=");
        return AccidentTimeFormatter.appendBoolAndChar(sb, this.selected, ')');
    }
}
