/*
 * Log levels whose numbers rise in declaration order, from OFF at 0 to VERBOSE at 3.
 */
package app.log;

public enum LogLevel {
    OFF(0),
    ERROR(1),
    DEBUG(2),
    VERBOSE(3);

    private int level;

    LogLevel(int logLevel) {
        level = logLevel;
    }

    public int getLevel(){
        return level;
    }
}
