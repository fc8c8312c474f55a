package ads2;

/**
 * The ads SDK's debug logger, one shared instance (DisposableHelper.debugLogger).
 */
public final class DebugLogger {
}
