// Stand-in for the APM module's (not served) cached session: a stored copy of an SDK session, with
// the id it is looked up by.
package sessionmodel;

import com.instabug.library.model.common.Session;

public final class SessionRecord implements Session {
    public final String id;
    private final String os;
    private final String uuid;
    private final String appVersion;
    private final long startTimestampMicros;
    private final long startNanoTime;
    private final String version;

    public SessionRecord(Session session) {
        id = session.getId();
        os = session.getOs();
        uuid = session.getUuid();
        appVersion = session.getAppVersion();
        startTimestampMicros = session.getStartTimestampMicros();
        startNanoTime = session.getStartNanoTime();
        version = session.getVersion();
    }

    @Override public String getId() { return id; }
    @Override public String getOs() { return os; }
    @Override public String getUuid() { return uuid; }
    @Override public String getAppVersion() { return appVersion; }
    @Override public long getStartTimestampMicros() { return startTimestampMicros; }
    @Override public long getStartNanoTime() { return startNanoTime; }
    @Override public String getVersion() { return version; }
}
