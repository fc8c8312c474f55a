/*
 * Value holder that pairs an optional logo URL with a required name, used to set logos on link
 * item views. Equality, hashing and the text form all cover both fields.
 */
package io.ui;

import kotlin.jvm.internal.Intrinsics;

public final class LinkItemIcon {
    public final String logoUrl;
    public final String name;

    public LinkItemIcon(String logoUrl, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.logoUrl = logoUrl;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkItemIcon)) {
            return false;
        }
        LinkItemIcon icon = (LinkItemIcon)other;
        if (!Intrinsics.areEqual(this.logoUrl, icon.logoUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, icon.name);
    }

    @Override
    public final int hashCode() {
        String url = this.logoUrl;
        // A null URL hashes to 0. With a null URL and a name whose hash is h, the result is 0*31+h
        // = h.
        int result = url == null ? 0 : url.hashCode();
        return result * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = ae.StringBuilders.create("LinkItemIcon(logoUrl=");
        // A null logoUrl is appended as the text "null".
        stringBuilder.append(this.logoUrl);
        stringBuilder.append(", name=");
        return be0.ConcatHelper.appendLast(stringBuilder, this.name);
    }
}
