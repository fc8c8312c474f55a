/*
 * Text to display, either as a literal string (Text) or as a resource id with format arguments
 * (Resource). Both cases have value equality over their fields.
 */
package app.model;

import text.BracketWrapper;

import ae.StringBuilders;

import be0.ConcatHelper;

import kotlin.collections.EmptyList;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class UiText {

    public static final class Text extends UiText {
        public final String raw;
        /**
         * A null raw throws at construction, so hashCode can call raw.hashCode without a check.
         */
        public Text(String raw) { Intrinsics.checkNotNullParameter(raw, "raw"); this.raw = raw; }
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Text)) return false;
            Text o = (Text) other;
            if (!Intrinsics.areEqual(raw, o.raw)) return false;
            return true;
        }
        @Override
        public final int hashCode() { return raw.hashCode(); }
        @Override
        public final String toString() { StringBuilder sb = StringBuilders.create("Text(raw="); return ConcatHelper.appendLast(sb, raw); }
    }

    public static final class Resource extends UiText {
        public final List<Object> args;
        public final int resId;
        /**
         * The one-argument form uses Kotlin's EmptyList, which equals any empty list and hashes to
         * 1. As a result, Resource(5) equals Resource(5, an empty ArrayList).
         */
        public Resource(int resId) { super(); EmptyList emptyList = EmptyList.INSTANCE; this.resId = resId; this.args = emptyList; }
        /**
         * The list is stored as given and not checked for null; hashCode calls args.hashCode, so
         * args must be non-null.
         */
        public Resource(int resId, List<? extends Object> args) { super(); this.resId = resId; this.args = (List<Object>) args; }
        @Override
        public final boolean equals(Object other) { if (this == other) return true; if (!(other instanceof Resource)) return false; Resource o = (Resource) other; if (resId != o.resId) return false; if (!Intrinsics.areEqual(args, o.args)) return false; return true; }
        @Override
        public final int hashCode() { int hashCode = resId * 31; int hashCode2 = args.hashCode() + hashCode; return hashCode2; }
        @Override
        public final String toString() { int resId = this.resId; Object argsList = args; StringBuilder sb = StringBuilders.create("Resource(resId="); sb.append(resId); sb.append(", args="); String wrapList = BracketWrapper.wrapList(sb, argsList, ')'); return wrapList; }
    }
}
