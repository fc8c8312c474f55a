/*
 * Common root for stats: it holds the stat type and a millisecond timestamp, and writes both as
 * the stat_type and ts members that subclasses extend.
 */
package app.stat;

import com.google.gson.JsonObject;

public abstract class BaseStat {
    public final long timestamp;
    public final StatType statType;

    public BaseStat(StatType statType) {
        // Defaults the timestamp to now.
        this(statType, System.currentTimeMillis());
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("stat_type", this.statType.getValue());
        json.addProperty("ts", this.timestamp);

        return json;
    }

    public BaseStat(StatType statType, long timestamp) {
        this.statType = statType;
        this.timestamp = timestamp;
    }
}
