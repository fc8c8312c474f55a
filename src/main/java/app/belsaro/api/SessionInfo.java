package app.belsaro.api;

import com.belsaro.Belsaro;

import java.util.UUID;

/**
 * The SDK session the link API calls are stamped with (SessionHeadersInterceptor): one random id
 * for each SDK start, the features flag and the SDK name with its version.
 */
public final class SessionInfo {
    public final String sessionId = UUID.randomUUID().toString();
    public final String features = "";
    public final String sdk = "android@" + Belsaro.version;

    /** The session id, as the analytics client reads it. */
    public final String getId() {
        return sessionId;
    }
}
