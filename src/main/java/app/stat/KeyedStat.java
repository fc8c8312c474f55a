/*
 * Base for stats identified by day and type, where merge combines two stats of a kind into one.
 */
package app.stat;

import app.util.StatUtils;

public abstract class KeyedStat extends BaseStat {
    public final StatType statKind;

    public abstract KeyedStat merge(KeyedStat other);

    /**
     * Builds "<date key>_<type value>" from the timestamp. When StatUtils yields no date key, the
     * key is the empty string.
     */
    public final String statKey() {
        String dateKey = StatUtils.toDateKey(((BaseStat)this).timestamp);
        String value;
        if (dateKey == null) {
            value = null;
        }
        else {
            value = dateKey + '_' + this.statKind.getValue();
        }
        String key = value;
        if (value == null) {
            key = "";
        }
        return key;
    }

    public KeyedStat(StatType statType, long timestamp) {
        super(statType, timestamp);
        this.statKind = statType;
    }
}
