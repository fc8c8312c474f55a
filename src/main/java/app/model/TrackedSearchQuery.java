/*
 * Value pairing a search key with the time it was recorded; equality, hashing and text all use
 * both fields.
 */
package app.model;

import ae.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import java.sql.Timestamp;

public final class TrackedSearchQuery {
    public final String key;
    public final Timestamp timestamp;

    /**
     * Neither argument is checked for null. hashCode dereferences both, so a null key or timestamp
     * throws NullPointerException there, while equals still works.
     */
    public TrackedSearchQuery(String key, Timestamp timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackedSearchQuery)) return false;
        TrackedSearchQuery o = (TrackedSearchQuery) other;
        if (!Intrinsics.areEqual(key, o.key)) return false;
        if (!Intrinsics.areEqual(timestamp, o.timestamp)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = key.hashCode();
        // Example: a key hash of 3 and a timestamp hash of 10 give 3*31+10 = 103.
        int hashCode2 = timestamp.hashCode() + (hashCode * 31);
        return hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.create("TrackedSearchQuery(key=");
        sb.append(key);
        sb.append(", timestamp=");
        Timestamp timestamp = this.timestamp;
        sb.append(timestamp);
        sb.append(')');
        return sb.toString();
    }
}
