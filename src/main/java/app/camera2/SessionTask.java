/*
 * Pairs two untyped objects, first and second, and reads them as different types in each method.
 * invoke writes a key/value preference. getFlagValue looks a flag up in a lazily loaded,
 * lock-guarded cache. handleSessionUpdate merges a status bundle into a session store, either
 * updating a known session or creating its record. reportAdClosed logs an app-open ad close event
 * with a short reason code.
 */
package app.camera2;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.camera.core.Utils;

import oblanex.ChunkState;
import oblanex.PackStatusFetcher;
import oblanex.SessionCancelAction;
import oblanex.SessionInfo;
import oblanex.SessionRecord;
import oblanex.SessionStateStore;
import oblanex.SessionUpdater;
import oblanex.SliceInfo;

import ads2.AdCloseReasonMap;
import ads2.AnalyticsEventBuilder;
import ads2.AnalyticsEventFactory;
import ads2.ParentComponent;
import ads2.PreferenceSetter;
import ads2.TypedCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tracking.ScreenTracker;

public final class SessionTask implements TypedCallback, flags.ValueSource, SessionUpdater {

    public final Object first;
    public final Object second;

    public SessionTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void invoke(Object obj) throws RemoteException {
        // first and second must both be Strings here: the preference key and its value.
        String key = (String) this.first;
        String value = (String) this.second;
        ((PreferenceSetter) obj).set(key, value);
    }

    @Override
    public final Object getFlagValue() {
        flags.FlagSource flagSource = (flags.FlagSource) this.first;
        flags.FlagCache flagCache = (flags.FlagCache) this.second;
        Objects.requireNonNull(flagCache);
        // When the debug flag disables caching, values are loaded fresh and not stored; otherwise
        // the cached map is used.
        Map map = flags.FlagSource.checkFlag("gms:phenotype:phenotype_flag:debug_disable_caching") ? flagCache.load() : flagCache.values;
        if (map == null) {
            // The cache is re-read under the lock, so once one caller has stored a map, callers
            // waiting on the lock reuse it instead of loading again.
            synchronized (flagCache.lock) {
                map = flagCache.values;
                if (map == null) {
                    map = flagCache.load();
                    flagCache.values = (HashMap) map;
                }
            }
        }
        if (map == null) {
            // A load that yields null falls back to an empty map, so the lookup returns null
            // instead of throwing.
            map = Collections.emptyMap();
        }
        // Null when the flag name has no entry.
        return (String) map.get(flagSource.flagName);
    }

    @Override
    public final Object handleSessionUpdate() {
        SessionStateStore sessionStateStore = (SessionStateStore) this.first;
        Bundle bundle = (Bundle) this.second;
        Objects.requireNonNull(sessionStateStore);
        int sessionId = bundle.getInt("session_id");
        // Bundle.getInt returns 0 for a missing key, so a bundle without a session id is rejected
        // with FALSE; every other path returns TRUE.
        if (sessionId == 0) {
            return Boolean.FALSE;
        }
        if (sessionStateStore.sessions.containsKey(Integer.valueOf(sessionId))) {
            SessionRecord record = sessionStateStore.getSession(sessionId);
            // The new status is read under a key derived from the pack name; a missing key reads
            // as 0.
            int newStatus = bundle.getInt(Utils.d0("status", record.info.packName));
            int oldStatus = record.info.status;
            // A stale update leaves the stored status unchanged and replays the stored status to
            // the service instead of applying the new one.
            if (ScreenTracker.isStale(oldStatus, newStatus)) {
                SessionStateStore.LOG.info("Found stale update for session %s with status %d.", Integer.valueOf(sessionId), Integer.valueOf(oldStatus));
                SessionInfo sessionInfo = record.info;
                String packName = sessionInfo.packName;
                int status = sessionInfo.status;
                // Stored status 4 re-sends completion with the pack name, 5 a failure, and 6 a
                // cancellation for a one-pack list; any other status sends nothing.
                if (status == 4) {
                    ((PackStatusFetcher) sessionStateStore.serviceProvider.get()).notifyCompleted(sessionId, packName);
                } else if (status == 5) {
                    ((PackStatusFetcher) sessionStateStore.serviceProvider.get()).notifyFailed(sessionId);
                } else if (status == 6) {
                    ((PackStatusFetcher) sessionStateStore.serviceProvider.get()).notifyCanceled(Arrays.asList(new String[]{packName}));
                }
            } else {
                // A non-stale update always overwrites the stored status before deciding what else
                // to do.
                record.info.status = newStatus;
                if (ScreenTracker.isFinished(newStatus)) {
                    // A finished status posts the session's cancel action and asks the pack
                    // cleaner to clear the pack, skipping the chunk update.
                    sessionStateStore.post(new SessionCancelAction(sessionStateStore, sessionId));
                    sessionStateStore.packCleaner.clear(record.info.packName);
                } else {
                    // Mark every chunk whose intent carries data.
                    for (SliceInfo sliceInfo : (List<SliceInfo>) record.info.slices) {
                        // Intent i updates chunk i, so a slice must already hold at least as many
                        // chunks as the bundle has intents for it; chunks are only ever set
                        // available here, never reset.
                        List intents = bundle.getParcelableArrayList(Utils.g0("chunk_intents", record.info.packName, sliceInfo.sliceId));
                        if (intents != null) {
                            for (int index = 0; index < intents.size(); index++) {
                                // An intent with no data leaves its chunk as it was.
                                if (intents.get(index) != null && ((Intent) intents.get(index)).getData() != null) {
                                    ((ChunkState) sliceInfo.chunks.get(index)).available = true;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Unknown session: build its record from the bundle.
            String packName = SessionStateStore.getPackName(bundle);
            // Missing numeric keys read as 0, and the version tag defaults to an empty string.
            long packVersion = bundle.getLong(Utils.d0("pack_version", packName));
            String versionTag = bundle.getString(Utils.d0("pack_version_tag", packName), "");
            int status = bundle.getInt(Utils.d0("status", packName));
            long totalBytes = bundle.getLong(Utils.d0("total_bytes_to_download", packName));
            List<String> sliceIds = bundle.getStringArrayList(Utils.d0("slice_ids", packName));
            ArrayList slices = new ArrayList();
            // Absent lists become empty, so a bundle with no slice ids yields a session with no
            // slices.
            if (sliceIds == null) {
                sliceIds = Collections.emptyList();
            }
            for (String sliceId : sliceIds) {
                List intents = bundle.getParcelableArrayList(Utils.g0("chunk_intents", packName, sliceId));
                ArrayList chunks = new ArrayList();
                if (intents == null) {
                    intents = Collections.emptyList();
                }
                for (Intent intent : (List<Intent>) intents) {
                    // Here a chunk counts as available whenever its intent is non-null, without
                    // the data check used on the update path.
                    chunks.add(new ChunkState(intent != null));
                }
                String hash = bundle.getString(Utils.g0("uncompressed_hash_sha256", packName, sliceId));
                long size = bundle.getLong(Utils.g0("uncompressed_size", packName, sliceId));
                int patchFormat = bundle.getInt(Utils.g0("patch_format", packName, sliceId), 0);
                // A non-zero patch format forces compression format 0; otherwise the compression
                // format is read, defaulting to 0, and patch format stays 0. For example,
                // patch_format 2 gives (0, 2), while patch_format 0 with compression_format 1
                // gives (1, 0).
                SliceInfo slice = patchFormat != 0 ? new SliceInfo(sliceId, hash, size, chunks, 0, patchFormat) : new SliceInfo(sliceId, hash, size, chunks, bundle.getInt(Utils.g0("compression_format", packName, sliceId), 0), 0);
                slices.add(slice);
            }
            SessionInfo sessionInfo = new SessionInfo(packName, packVersion, status, totalBytes, slices, versionTag);
            SessionRecord sessionRecord = new SessionRecord(sessionId, bundle.getInt("app_version_code"), sessionInfo);
            // Stored under the session id, so the next bundle for this id takes the known-session
            // path.
            sessionStateStore.sessions.put(Integer.valueOf(sessionId), sessionRecord);
        }
        return Boolean.TRUE;
    }

    public final void reportAdClosed(long showTime, int reason) {
        AnalyticsEventBuilder builder = ((AnalyticsEventFactory) this.first).newEvent();
        // Copies the parent component's ad parameters before adding the fixed close-event fields.
        builder.addParams(((ParentComponent) this.second).adInfo.params);
        builder.put("action", "ad_closed");
        builder.put("show_time", String.valueOf(showTime));
        builder.put("ad_format", "app_open_ad");
        // Maps the close reason to its short code.
        String code = "u";
        // reason is 1-based: reason 1 reads mapping[0], and 0 or a value past the table's length
        // throws ArrayIndexOutOfBoundsException. Results outside 1 to 5 keep the default code.
        switch (AdCloseReasonMap.mapping[reason - 1]) {
            case 1:
                code = "bb";
                break;
            case 2:
                code = "h";
                break;
            case 3:
                code = "cc";
                break;
            case 4:
                code = "ac";
                break;
            case 5:
                code = "cb";
                break;
            default:
                break;
        }
        builder.put("acr", code);
        builder.log();
    }
}
