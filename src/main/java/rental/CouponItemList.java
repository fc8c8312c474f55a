/*
 * Wraps a mutable ArrayList of CouponItem and delegates equality, hashing and toString to it. Two
 * instances are equal when their lists hold equal items in the same order.
 */
package rental;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CouponItemList {

    public final ArrayList<CouponItem> list;

    /**
     * Every instance starts with its own new empty list, whatever arguments are passed; items are
     * added through the public list field.
     */
    public CouponItemList(ArrayList list, int i, DefaultConstructorMarker marker) {
        ArrayList<CouponItem> arrayList = new ArrayList<>();
        this.list = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponItemList)) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, and ArrayList equality is element-wise and
        // order-sensitive.
        return Intrinsics.areEqual(this.list, ((CouponItemList) obj).list);
    }

    @Override
    public final int hashCode() {
        // The hash follows the list's contents, so adding items changes it; an instance should not
        // be mutated while it is a key in a hash-based collection.
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("CouponsList(list=").append(this.list).append(')').toString();
    }

    public CouponItemList() {
        this(null, 1, null);
    }
}
