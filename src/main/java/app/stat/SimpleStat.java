/*
 * Base for stats stamped with the current time when constructed.
 */
package app.stat;

public abstract class SimpleStat extends BaseStat {
    public SimpleStat(StatType statType) {
        super(statType);
    }
}
