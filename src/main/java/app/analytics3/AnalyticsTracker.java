/*
 * Sends screen, track and identify calls to an analytics service, each carrying a shared property
 * map built from the tracker's fields and a BelsaroConfig. buildProperties assembles the common
 * properties. trackScreen and trackEvent copy that map, overlay the caller's data and post a
 * request with the install id and SDK info. setPublicToken posts an identify call and keeps the
 * token for later requests. The mutable fields publicToken, clientId, accountId, button and origin
 * are read by every request, so values set before a call appear in it, and each screen call
 * rewrites origin.
 */
package app.analytics3;

import android.os.Build;
import android.util.DisplayMetrics;

import app.identity.InstallIdProvider;

import callbacks.IdentifyResponseCallback;
import callbacks.ScreenResponseCallback;
import callbacks.TrackResponseCallback;

import com.belsaro.Belsaro;
import com.belsaro.BelsaroConfig;
import com.belsaro.analytics.ScreenEvents;
import com.belsaro.analytics.TrackEvents;
import com.belsaro.data.network.services.SegmentService;

import ads2.SegmentApiClient;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import requests.AppInfo;
import requests.DeviceInfo;
import requests.IdentifyRequest;
import requests.ScreenRequest;
import requests.SdkInfo;
import requests.TrackRequest;

public final class AnalyticsTracker {
    public final DisplayMetrics displayMetrics;
    public final SegmentApiClient analyticsClient;
    /**
     * Sent unchanged as sdkSessionId in every property map.
     */
    public final String sessionId;
    /**
     * Read once at construction from the install id provider and reused as the identity on every
     * screen, track and identify request.
     */
    public final String sdkKey;
    /**
     * Stays null until setPublicToken receives a non-blank value, and is passed as is into each
     * screen and track request.
     */
    public String publicToken;
    public String clientId;
    public String accountId;
    public String button;
    /**
     * Holds the string of the last screen tracked; screen calls and LINK_CLOSED events report it.
     */
    public String origin;

    public AnalyticsTracker(InstallIdProvider installIdProvider, DisplayMetrics displayMetrics, SegmentApiClient analyticsClient, String sdkSessionId) {
        Intrinsics.checkNotNullParameter(sdkSessionId, "sdkSessionId");
        this.displayMetrics = displayMetrics;
        this.analyticsClient = analyticsClient;
        this.sessionId = sdkSessionId;
        this.sdkKey = installIdProvider.getOrCreateId();
    }

    /**
     * With no config passed, the one on the shared Belsaro instance is used. If neither exists, the
     * config-derived values become null or empty, and environment becomes "".
     */
    public final Map<String, Object> buildProperties(BelsaroConfig belsaroConfig) {
        if (belsaroConfig == null) {
            belsaroConfig = Belsaro.Companion.getInstance().getNullableConfig();
        }

        String linkKey = belsaroConfig != null ? belsaroConfig.getLinkKey() : null;
        Pair<String, Object> pluginKeyPair = new Pair<>("pluginKey", linkKey);
        String str = this.clientId;
        // A missing clientId is sent as an empty string, while accountId and button below are sent
        // as null.
        if (str == null) {
            str = "";
        }
        Pair<String, Object> clientIdPair = new Pair<>("clientId", str);
        Pair<String, Object> accountIdPair = new Pair<>("accountId", this.accountId);
        Pair<String, Object> buttonPair = new Pair<>("button", this.button);

        // The match is case-sensitive: an apiHost containing "sandbox" gives "sandbox", while one
        // containing only "Sandbox" gives "prod".
        String environment = belsaroConfig != null
                ? StringsKt.contains(belsaroConfig.getApiHost(), "sandbox", false) ? "sandbox" : "prod"
                : "";
        Pair<String, Object> environmentPair = new Pair<>("environment", environment);

        String[] configLinkItems = belsaroConfig != null ? belsaroConfig.getLinkItems() : null;
        // Only reported when the client configured a non-empty list.
        String[] clientLinkItems = configLinkItems == null || configLinkItems.length == 0 || belsaroConfig == null
                ? null
                : belsaroConfig.getLinkItems();
        Pair<String, Object> linkItemsPair = new Pair<>("clientSetLinkItems", clientLinkItems);

        Boolean itemsOnly = belsaroConfig != null ? Boolean.valueOf(belsaroConfig.getPayDistributionItemsOnly()) : null;
        Pair<String, Object> itemsOnlyPair = new Pair<>("payDistributionItemsOnly", itemsOnly);
        Boolean autoTrigger = belsaroConfig != null ? Boolean.valueOf(belsaroConfig.getPayDistributionAutoTrigger()) : null;
        Pair<String, Object> autoTriggerPair = new Pair<>("payDistributionAutoTrigger", autoTrigger);
        Boolean updateFlow = belsaroConfig != null ? Boolean.valueOf(belsaroConfig.getPayDistributionUpdateFlow()) : null;
        Pair<String, Object> updateFlowPair = new Pair<>("payDistributionUpdateFlow", updateFlow);

        String payDistributionConfig = null;
        if (belsaroConfig != null) {
            payDistributionConfig = belsaroConfig.getPayDistributionConfig();
        }
        // True only for a non-null config with non-whitespace text, so both "   " and null report
        // false; only this flag is sent, not the config text.
        Boolean hasPayDistributionConfig = !(payDistributionConfig == null || StringsKt.isBlank(payDistributionConfig));
        Pair<String, Object> payDistributionConfigPair = new Pair<>("payDistributionConfig", hasPayDistributionConfig);

        boolean singleDataPartnerFlow = false;
        if (belsaroConfig != null) {
            String[] linkItems = belsaroConfig.getLinkItems();
            // Exactly one link item marks a single data partner flow; a null array, zero items, or
            // two or more leave it false.
            if (linkItems != null && linkItems.length == 1) {
                singleDataPartnerFlow = true;
            }
        }
        Pair<String, Object> singleDataPartnerPair = new Pair<>("singleDataPartnerFlow", (Boolean) singleDataPartnerFlow);
        Pair<String, Object> sessionIdPair = new Pair<>("sdkSessionId", this.sessionId);

        // Kotlin's mapOf gives a read-only map in insertion order, so callers copy it with
        // toMutableMap before adding keys; null values stay as entries.
        return MapsKt.mapOf(pluginKeyPair, clientIdPair, accountIdPair, buttonPair, environmentPair, linkItemsPair,
                itemsOnlyPair, autoTriggerPair, updateFlowPair, payDistributionConfigPair, singleDataPartnerPair,
                sessionIdPair);
    }

    public final SdkInfo buildSdkInfo() {
        return new SdkInfo(new AppInfo("BelsaroLinkAndroid", "4.5.0"), new DeviceInfo("Android", Build.VERSION.RELEASE));
    }

    public final void trackScreen(ScreenEvents screenEvent, Map<String, ? extends Object> eventData) {
        Intrinsics.checkNotNullParameter(screenEvent, "screen");
        Map mutableMap = MapsKt.toMutableMap(buildProperties(null));
        // The reported origin is the previous screen, read before the field is updated: after
        // screens A then B, the B request carries origin A and the field ends as B. On the first
        // screen it is null.
        mutableMap.put("origin", this.origin);
        this.origin = screenEvent.getString();
        if (eventData != null) {
            // Caller entries are written last, so any key they share with the built properties,
            // such as origin or button, replaces the built value.
            for (Map.Entry<?, ?> entry : eventData.entrySet()) {
                mutableMap.put(entry.getKey(), entry.getValue());
            }
        }
        String str = this.sdkKey;
        SdkInfo buildSdkInfo = buildSdkInfo();

        ScreenRequest screenRequest = new ScreenRequest(this.publicToken, str, screenEvent.getString(), mutableMap, buildSdkInfo);
        SegmentApiClient client = this.analyticsClient;
        // The request is enqueued with a callback holding the client and the no-op ScreenCallback,
        // so nothing comes back to this method.
        ScreenResponseCallback callback = new ScreenResponseCallback(client, ScreenCallback.instance);
        ((SegmentService) client.secondary).screen(screenRequest).enqueue(callback);
    }

    public final void trackEvent(TrackEvents trackEvents, Map<String, ? extends Object> eventData, BelsaroConfig belsaroConfig) {
        Intrinsics.checkNotNullParameter(trackEvents, "event");
        Map mutableMap = MapsKt.toMutableMap(buildProperties(belsaroConfig));
        // Only LINK_CLOSED carries origin; trackEvent reads the field but never changes it.
        if (trackEvents == TrackEvents.LINK_CLOSED) {
            mutableMap.put("origin", this.origin);
        }
        if (eventData != null) {
            for (Map.Entry<?, ?> entry : eventData.entrySet()) {
                mutableMap.put(entry.getKey(), entry.getValue());
            }
        }
        SdkInfo buildSdkInfo = buildSdkInfo();
        TrackRequest trackRequest = new TrackRequest(this.publicToken, this.sdkKey, trackEvents.getString(), mutableMap, buildSdkInfo);
        SegmentApiClient client = this.analyticsClient;
        TrackResponseCallback callback = new TrackResponseCallback(client, TrackCallback.instance);
        ((SegmentService) client.secondary).track(trackRequest).enqueue(callback);
    }

    public final void setPublicToken(String str) {
        SegmentApiClient client = this.analyticsClient;
        // The identify request is sent with the argument even when it is null or blank.
        IdentifyRequest identifyRequest = new IdentifyRequest(str, this.sdkKey, buildSdkInfo());
        IdentifyResponseCallback callback = new IdentifyResponseCallback(client, IdentifyCallback.instance);
        ((SegmentService) client.secondary).identify(identifyRequest).enqueue(callback);
        // A null or blank token does not clear the stored one, so later requests keep the last
        // non-blank token.
        if (str != null && !StringsKt.isBlank(str)) {
            this.publicToken = str;
        }
    }

    /** The two-argument form the SDK's screens call: tracks the event with no config. */
    public final void track(TrackEvents trackEvents, Map<String, ? extends Object> eventData) {
        trackEvent(trackEvents, eventData, null);
    }

    public final void trackEvent(TrackEvents trackEvents, Map<String, ? extends Object> eventData) {
        // Passes a null config, so buildProperties falls back to the shared instance's config.
        trackEvent(trackEvents, eventData, null);
    }

    /** The three-argument form some screens call: same as trackEvent. */
    public final void track(TrackEvents trackEvents, Map<String, ? extends Object> eventData, BelsaroConfig belsaroConfig) {
        trackEvent(trackEvents, eventData, belsaroConfig);
    }

    // Applies the defaults: bit 2 of the mask drops the event data; the config is always null.
    public static void trackEventWithDefaults(AnalyticsTracker tracker, TrackEvents event, Map map, int mask) {
        // Mask 2 or 3 drops the map and mask 0 or 1 passes it on.
        tracker.trackEvent(event, (mask & 2) != 0 ? null : map, null);
    }
}
