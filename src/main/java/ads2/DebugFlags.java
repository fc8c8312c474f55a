/*
 * Two boolean feature flags for debug logging and web view interception, both off by default and
 * looked up by their string keys.
 */
package ads2;

public final class DebugFlags {
    public static FeatureFlag<Boolean> DEBUG_LOGGING_ENABLED = FeatureFlag.create("gads:debug_logging_feature:enable", false);
    public static FeatureFlag<Boolean> INTERCEPT_WEB_VIEW_ENABLED = FeatureFlag.create("gads:debug_logging_feature:intercept_web_view", false);
}
