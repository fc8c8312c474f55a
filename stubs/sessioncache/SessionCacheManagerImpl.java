// Stand-in for the APM module's (not served) session cache manager: the stored APM sessions, in the
// order they were inserted, read and written on its one database executor.
package sessioncache;

import com.instabug.library.util.threading.ReturnableSingleThreadExecutor;

import java.util.ArrayList;
import java.util.List;

import sessionmodel.SessionRecord;

public final class SessionCacheManagerImpl {
    public final ReturnableSingleThreadExecutor databaseExecutor = new ReturnableSingleThreadExecutor("apm-session-db");
    final List<SessionRecord> sessions = new ArrayList<>();
}
