// Stand-in (help-centre SDK, not served): the knowledge UI's logger lookup.
package logging;

import tos.di.Logger2;

public final class Logging {
    private Logging() {
    }

    public static Logger2 getLogger(Class<?> type) {
        return LoggerFactory.getLogger(type);
    }
}
