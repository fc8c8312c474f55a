/*
 * Pairs a section title with its list of DamageAnswer entries; equality, hash and text all use
 * both fields.
 */
package app.reason;

import text.BracketWrapper;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DamageSection {
    public final String title;
    public final List<DamageAnswer> answers;

    public DamageSection(String title, List<DamageAnswer> reasons) {
        this.title = title;
        this.answers = reasons;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DamageSection)) {
            return false;
        }

        DamageSection other = (DamageSection) obj;

        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }


        // List equality compares the answers pairwise in order, so the same answers in another
        // order, or with a different selected flag, make two sections unequal.
        return Intrinsics.areEqual(this.answers, other.answers);
    }

    @Override
    public final int hashCode() {
        int ret = this.title.hashCode();
        // title and answers must be non-null here, unlike in equals, which tolerates nulls.
        return ret * 31 + this.answers.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("ReasonGroup(title=")
                .append(this.title)
                .append(", list=");
        return BracketWrapper.wrapList(sb, this.answers, ')');
    }
}
