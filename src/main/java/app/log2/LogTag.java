/*
 * Fixed set of log categories, each holding the string that tag() returns. DEFAULT's tag differs
 * from its constant name, while every other constant's tag equals its own name.
 */
package app.log2;

public enum LogTag {
    DEFAULT("SendbirdChat"),
    CONNECTION("CONNECTION"),
    API("API"),
    PINGER("PINGER"),
    DB("DB"),
    MESSAGE_SYNC("MESSAGE_SYNC"),
    CHANNEL_SYNC("CHANNEL_SYNC"),
    AUTO_RESENDER("AUTO_RESENDER");
    
    private final String tag;

    LogTag(String tag) {
        this.tag = tag;
    }

    public final String tag() {
        return this.tag;
    }
}
