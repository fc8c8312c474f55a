/*
 * Runs the chat cache cleanup as a Runnable and catches any Exception, so a failed cleanup is
 * logged with its message instead of being thrown to the caller.
 */
package app.chat3;

import androidx.camera.core.StringBuilderFactory;

import com.instabug.chat.cache.ChatsCacheManager;
import com.instabug.library.util.InstabugSDKLogger;

public final class ChatCacheCleanupTask implements Runnable {
    @Override
    public void run() {
        try {
            ChatsCacheManager.cleanupChats();
        } catch (Exception e) {
            InstabugSDKLogger.d("CacheUtility", StringBuilderFactory.create("failed to clean chat cache ").append(e.getMessage()).toString());
        }
    }
}
