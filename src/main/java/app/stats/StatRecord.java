package app.stats;

import app.stat.SimpleStat;
import app.stat.StatType;

import com.google.gson.JsonObject;
import com.google.gson.internal.b_2;

/**
 * The stat of one websocket connection attempt: the host, whether it connected, how long it
 * took (-1 when the start time is unknown) and, for a failure, the error code and message.
 */
public final class StatRecord extends SimpleStat {
    public final String hostUrl;
    public final boolean success;
    public final long latency;
    public final Integer errorCode;
    public final String errorDescription;

    public StatRecord(String hostUrl, boolean success, long latency, Integer errorCode, String errorDescription) {
        super(StatType.WEBSOCKET_CONNECT);
        this.hostUrl = hostUrl;
        this.success = success;
        this.latency = latency;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    @Override
    public final JsonObject toJson() {
        JsonObject data = new JsonObject();
        b_2.e(data, "hostname", hostUrl);
        data.addProperty("success", success);
        data.addProperty("latency", latency);
        b_2.e(data, "error_code", errorCode);
        b_2.e(data, "error_description", errorDescription);
        JsonObject json = super.toJson();
        json.add("data", data);
        return json;
    }

    @Override
    public final String toString() {
        return "StatRecord(hostUrl=" + hostUrl + ", success=" + success + ", latency=" + latency
                + ", errorCode=" + errorCode + ", errorDescription=" + errorDescription + ")";
    }
}
