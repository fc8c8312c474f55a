/*
 * Builds the parameter map sent with signals. buildBaseParams collects the client version, GMS
 * version, internal id and uptime. It falls back to a default id when the id task has not
 * succeeded. buildParams extends that same map with ad-id, device-id and opt-out entries, so
 * calling it also runs the base step.
 */
package ads2;

import tasks.TaskResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class SignalInfoProvider implements ParamsProvider {
    public final ClientInfoSource clientInfo;
    public final SignalSources sources;
    public final SignalStore store;
    public final UptimeInfo uptime;

    public SignalInfoProvider(ClientInfoSource clientInfoSource, SignalSources signalSources, SignalStore signalStore, UptimeInfo uptimeInfo) {
        this.clientInfo = clientInfoSource;
        this.sources = signalSources;
        this.store = signalStore;
        this.uptime = uptimeInfo;
    }

    public final Map<String, Object> buildBaseParams() {
        HashMap hashMap = new HashMap();
        TaskResult task = this.sources.internalIdTask;
        Objects.requireNonNull(this.sources.internalIdDefaults);
        IdentifierInfo info = DefaultInternalId.VALUE;
        // An unfinished or failed task leaves the default in place, so the "int" key is always
        // present in the map.
        if (task.isSuccessful()) {
            info = (IdentifierInfo) task.getResult();
        }
        hashMap.put("v", this.clientInfo.getVersion());
        hashMap.put("gms", this.clientInfo.getGmsVersion());
        hashMap.put("int", info.getInternalId());
        hashMap.put("up", this.uptime.value);
        // A fresh Throwable records the call stack at the moment the map is built.
        hashMap.put("t", new Throwable());
        return hashMap;
    }

    public final Map<String, Object> buildParams() {
        Map<String, Object> buildBaseParams = buildBaseParams();
        TaskResult task = this.sources.deviceIdTask;
        Objects.requireNonNull(this.sources.deviceIdDefaults);
        // Same fallback as the internal id: the default device id is used until the task has
        // succeeded.
        IdentifierInfo info = DefaultDeviceId.VALUE;
        if (task.isSuccessful()) {
            info = (IdentifierInfo) task.getResult();
        }
        Boolean adIdEnabled = this.clientInfo.getAdIdEnabled();
        // The cast holds because buildBaseParams always returns a HashMap, so the entries added
        // here land in the returned map.
        HashMap hashMap = (HashMap) buildBaseParams;
        hashMap.put("gai", adIdEnabled);
        hashMap.put("did", info.getDeviceId());
        hashMap.put("dst", info.getIdType().zzv());
        hashMap.put("doo", info.isOptedOut());
        return buildBaseParams;
    }
}
