/*
 * Maps the captured string to a TelemetryEvent.Source on each invoke call. EventSources holds this
 * lookup in a Lazy, so it runs on first read, and an unmatched string is logged rather than
 * thrown, leaving null as the cached value.
 */
package app.events.source;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import logging.InternalLogger;

import java.util.Arrays;
import java.util.Locale;
import java.util.NoSuchElementException;

import sdkcore.SdkHolder;

public final class TelemetryEventLookup extends Lambda implements Function0 {
    public final String source;

    public TelemetryEventLookup(String s) {
        super(0);
        this.source = s;
    }

    @Override
    public final Object invoke() {
        try {
            return sdkevents.TelemetryEvent.Source.Companion.fromValue(this.source);
        } catch(NoSuchElementException e) {
            String message = String.format(Locale.US, "You are using an unknown source %s for your events", Arrays.copyOf(new Object[]{this.source}, 1));
            InternalLogger.log(SdkHolder.internalLogger, message, e, 4);
            return null;
        }

    }
}
