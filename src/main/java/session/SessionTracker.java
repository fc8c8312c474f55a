/*
 * Listens for session changes and keeps a set of seen entries that is emptied whenever the session
 * changes. Construction requires a non-null SDK version and time provider, while the delegate and
 * event sink may be null. The nested EventIdentity is a value type whose equality covers its
 * message and optional kind, which suits it for use as a hash-set element.
 */
package session;

import delegates.SessionDelegate;

import events.EventSink;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

import listeners.SessionListener;

import time.TimeProvider;

import util.StringBuilderUtils;

public final class SessionTracker implements SessionListener {
    public final String sdkVersion;
    public final SessionDelegate delegate;
    public final TimeProvider timeProvider;
    public final EventSink sink;
    /**
     * A LinkedHashSet keeps insertion order; this one starts empty and is cleared by
     * onSessionChanged.
     */
    public final LinkedHashSet seenEvents;

    public SessionTracker(String sdkVersion, SessionDelegate delegate, TimeProvider timeProvider, EventSink sink) {
        Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.sdkVersion = sdkVersion;
        this.delegate = delegate;
        this.timeProvider = timeProvider;
        this.sink = sink;
        this.seenEvents = new LinkedHashSet();
    }

    @Override
    public final void onSessionChanged(String sessionId, boolean isRetry) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        // It is cleared on every session change, retry or not, so entries never carry across
        // sessions.
        this.seenEvents.clear();
    }

    public static final class EventIdentity {
        public final String message;
        public final String kind;

        @Override
        public final String toString() {
            return StringBuilderUtils.concat("EventIdentity(message=", this.message, ", kind=", this.kind, ")");
        }

        public EventIdentity(String message, String kind) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            this.kind = kind;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof EventIdentity)) return false;
            EventIdentity identity = (EventIdentity) other;
            if (!Intrinsics.areEqual(this.message, identity.message)) return false;
            if (!Intrinsics.areEqual(this.kind, identity.kind)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: when kind is null, the hash is message.hashCode() * 31 + 0, which matches
            // the null-tolerant kind comparison in equals.
            int hash = this.message.hashCode() * 31;
            String kind = this.kind;
            return hash + (kind == null ? 0 : kind.hashCode());
        }
    }
}
