// Stand-in for the APM module's (not served) session observers: the one registry of the listeners
// told when an APM session starts (session2/SessionStartTask walks them).
package observers;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SessionObservers {
    private static final SessionObservers INSTANCE = new SessionObservers();

    public final Set<Object> listeners = Collections.synchronizedSet(new LinkedHashSet<Object>());

    public static SessionObservers getInstance() {
        return INSTANCE;
    }
}
