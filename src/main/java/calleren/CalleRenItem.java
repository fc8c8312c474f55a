/*
 * An immutable value for one provider entry: a required id and title, plus an optional logo URL.
 * Equality, hashing and the string form all cover all three fields.
 */
package calleren;

import ae.StringBuilders;

import be0.ConcatHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CalleRenItem {

    public final String id;
    public final String title;
    public final String logoUrl;

    public CalleRenItem(String id, String title, String logoUrl) {
        // id and title must be non-null and fail fast here; logoUrl may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.logoUrl = logoUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalleRenItem)) {
            return false;
        }
        CalleRenItem calleRenItem = (CalleRenItem) obj;
        if (!Intrinsics.areEqual(this.id, calleRenItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, calleRenItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrl, calleRenItem.logoUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id hash is multiplied by 31 and combined with the title by HashCombiner, and then
        // the logoUrl hash is added, with a null logoUrl counting as 0.
        int hash = ad.HashCombiner.combine(this.title, this.id.hashCode() * 31);
        String str = this.logoUrl;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.create("CalleRenItem(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", logoUrl=");
        // appendLast writes the final field and returns the finished string.
        return ConcatHelper.appendLast(builder, this.logoUrl);
    }
}
