/*
 * Wraps one notifyModuleCompleted call for a session and module so it can be queued on an
 * executor. A LocalTestingException is logged as a warning and swallowed, so the runnable never
 * throws it.
 */
package oblanex;

import com.google.android.play.core.common.LocalTestingException;

import java.util.Objects;

public final class ModuleCompletedRunnable implements Runnable {
    public final AssetPackExtractor extractor;
    public final int sessionId;
    public final String moduleName;

    public ModuleCompletedRunnable(AssetPackExtractor assetPackExtractor, int sessionId, String moduleName) {
        this.extractor = assetPackExtractor;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
    }

    @Override
    public final void run() {
        AssetPackExtractor assetPackExtractor = this.extractor;
        int sessionId = this.sessionId;
        String moduleName = this.moduleName;
        // This check sits outside the try, so a null extractor raises NullPointerException instead
        // of being caught as a warning.
        Objects.requireNonNull(assetPackExtractor);
        try {
            assetPackExtractor.notifyModuleCompleted(sessionId, moduleName);
        } catch (LocalTestingException e) {
            AssetPackExtractor.LOGGER.warn("notifyModuleCompleted failed", e);
        }
    }
}
