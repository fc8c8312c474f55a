package io;

import app.contract.HcTrackerAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tracks the referring parameters of a clicked link (BranchDeepLinkHandler reports them before it
 * routes) through the app tracker, one event per link.
 */
public final class DeeplinkTracker implements ReferringParamsListener {
    public final HcTrackerAdapter trackerAdapter;

    public DeeplinkTracker(HcTrackerAdapter trackerAdapter) {
        this.trackerAdapter = trackerAdapter;
    }

    @Override
    public void onReferringParams(Map<String, String> referringParams) {
        Map<String, Object> params = new LinkedHashMap<>(referringParams);
        trackerAdapter.tracker.track("Deep Link", "Link Opened", "Referring Params", params, false, null, null);
    }
}
