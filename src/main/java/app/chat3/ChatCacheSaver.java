/*
 * Saves the chat cache and then the read-queue cache to disk on a single-thread executor named for
 * chat caching, so the caller returns at once.
 */
package app.chat3;

import androidx.camera.core.StringBuilderFactory;

import com.instabug.chat.cache.ChatsCacheManager;
import com.instabug.chat.cache.ReadQueueCacheManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

public final class ChatCacheSaver {

    public static void saveCacheAsync() {
        PoolProvider.getSingleThreadExecutor("chats-cache-executor").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ChatsCacheManager.saveCacheToDisk();
                    // Runs only after the chat save succeeds; if that save throws, this one is
                    // skipped and only the message is logged.
                    ReadQueueCacheManager.saveCacheToDisk();
                } catch (Exception e) {
                    InstabugSDKLogger.d("CacheUtility", StringBuilderFactory.create("failed to dump chat cache ").append(e.getMessage()).toString());
                }

            }
        });
    }
}
