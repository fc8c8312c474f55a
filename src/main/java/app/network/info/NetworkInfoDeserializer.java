/*
 * Turns a serialized NetworkInfo string back into an object, logging the error and returning null
 * when the JSON cannot be parsed.
 */
package app.network.info;

import com.google.gson.JsonParseException;

import logging.InternalLogger;
import model.NetworkInfo;
import kotlin.jvm.internal.Intrinsics;
import serialization.Deserializer;
import app.support.AppHelpers;

import java.util.Arrays;
import java.util.Locale;

public final class NetworkInfoDeserializer implements Deserializer {
    public final InternalLogger internalLogger;

    public NetworkInfoDeserializer(InternalLogger internalLogger) {
        Intrinsics.checkNotNullParameter(internalLogger, "internalLogger");
        this.internalLogger = internalLogger;
    }

    @Override
    public final Object deserialize(final String serializedObject) {
        NetworkInfo networkInfo;

        try {
            // Only JsonParseException is caught here; any other exception thrown by fromJson goes
            // on to the caller.
            networkInfo = NetworkInfo.Companion.fromJson(serializedObject);
        } catch (JsonParseException e) {
            InternalLogger logger = this.internalLogger;

            // Locale.US keeps the message text the same whatever the device locale, and the raw
            // input is included so the log shows what failed to parse.
            String format = String.format(Locale.US, "Error while trying to deserialize the serialized NetworkInfo: %s", Arrays.copyOf(new Object[]{serializedObject}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, this, *args)");
            AppHelpers.logError(logger, format, e, 4);
            // Null tells the caller that parsing failed, in place of an exception.
            networkInfo = null;
        }
        return networkInfo;
    }
}
