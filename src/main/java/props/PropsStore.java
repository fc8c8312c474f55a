package props;

import java.util.Map;

/**
 * The props logger: keeps the user properties the tracker last pushed for the session (user,
 * driver and web ids, display name, version, environment, role).
 */
public final class PropsStore {
    public static final PropsStore INSTANCE = new PropsStore();
    public static final Logger logger = new Logger();

    private PropsStore() {
    }

    public static final class Logger {
        private volatile Map<?, ?> last;

        public void log(Map<?, ?> props) {
            last = props;
        }

        /** The properties last logged, or null before the first push. */
        public Map<?, ?> last() {
            return last;
        }
    }
}
