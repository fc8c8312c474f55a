/* Stand-in for the mobile-ads SDK's debug logger (not served). */
package ads2;

/**
 * The ads SDK's debug logger, one shared instance (DisposableHelper.debugLogger).
 */
public final class DebugLogger {
}
