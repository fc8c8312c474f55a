/*
 * Resolves the stored source string into an ActionEvent.t_2 value through
 * ActionEvent.t_2.Companion.a when invoked as a Function0, so it can back a Kotlin Lazy. If that
 * call throws NoSuchElementException, the message and exception go to SdkHolder.internalLogger and
 * null is returned.
 */
package app.events.source;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import logging.InternalLogger;

import com.datadog.android.rum.model.ActionEvent;

import java.util.Arrays;
import java.util.Locale;
import java.util.NoSuchElementException;

import sdkcore.SdkHolder;

public final class ActionEventLookup extends Lambda implements Function0 {
    public final String source;

    public ActionEventLookup(String s) {
        super(0);
        this.source = s;
    }

    @Override
    public final Object invoke() {
        try {
            return ActionEvent.t_2.Companion.a(this.source);
        } catch(NoSuchElementException e) {
            // Example: source "abc" gives "You are using an unknown source abc for your events".
            String message = String.format(Locale.US, "You are using an unknown source %s for your events", Arrays.copyOf(new Object[]{this.source}, 1));
            InternalLogger.log(SdkHolder.internalLogger, message, e, 4);
            return null;
        }

    }
}
