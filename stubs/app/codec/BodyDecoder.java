// Stand-in (part P6): the session-replay SDK's (LogRocket's, not served) body decoder: turns a
// recorded body's or log entry's bytes into the text the triggers (app.trigger.EventTrigger) compare.
package app.codec;

import com.google.protobuf.ByteString;

public final class BodyDecoder {
    private BodyDecoder() {
    }

    /** The bytes read as UTF-8 text; no bytes give the empty string. */
    public static String decode(ByteString content) {
        return content == null ? "" : content.toStringUtf8();
    }
}
