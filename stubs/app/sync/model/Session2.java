// Stand-in for the bug-report SDK's APM module (not served): one row of its APM session table
// (apm_session_table) as session4/SessionCursorMapper builds it.
package app.sync.model;

public final class Session2 {
    public final String id;
    public final String coreSessionId;
    public final String os;
    public final String appVersion;
    public final String uuid;
    public final long duration;
    public final long startedAt;
    public final long startNanoTime;
    public final int terminationCode;

    public Session2(String id, String coreSessionId, String os, String appVersion, String uuid,
                    long duration, long startedAt, long startNanoTime, int terminationCode) {
        this.id = id;
        this.coreSessionId = coreSessionId;
        this.os = os;
        this.appVersion = appVersion;
        this.uuid = uuid;
        this.duration = duration;
        this.startedAt = startedAt;
        this.startNanoTime = startNanoTime;
        this.terminationCode = terminationCode;
    }
}
