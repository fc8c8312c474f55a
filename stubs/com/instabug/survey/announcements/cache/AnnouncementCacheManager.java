package com.instabug.survey.announcements.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the bug-report SDK's announcement cache (an older SDK's class, not in the served
 * 14.3.0 build, whose cache is internal): keeps, in memory, each record's asset-download status
 * and each downloaded asset's file path by announcement.
 */
public final class AnnouncementCacheManager {
    private static final Map<Long, Integer> ASSET_STATUS = new HashMap<>();
    private static final Map<Long, Map<String, String>> ASSET_PATHS = new HashMap<>();

    private AnnouncementCacheManager() {
    }

    public static synchronized void updateAssetStatus(long recordId, int status) {
        ASSET_STATUS.put(recordId, status);
    }

    public static synchronized Integer getAssetStatus(long recordId) {
        return ASSET_STATUS.get(recordId);
    }

    public static synchronized void insertAnnouncementAsset(long announcementId, String assetId, String path) {
        Map<String, String> paths = ASSET_PATHS.get(announcementId);
        if (paths == null) {
            paths = new HashMap<>();
            ASSET_PATHS.put(announcementId, paths);
        }
        paths.put(assetId, path);
    }

    public static synchronized String getAnnouncementAssetPath(long announcementId, String assetId) {
        Map<String, String> paths = ASSET_PATHS.get(announcementId);
        return paths == null ? null : paths.get(assetId);
    }
}
