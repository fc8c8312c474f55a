/*
 * Reads all cached user attributes when run, filters them with UserAttributesFilter and passes the
 * outcome to UserAttributesAction. Each run reads the cache again.
 */
package app.delegate;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.util.filters.Filters;

import filters.UserAttributesAction;
import filters.UserAttributesFilter;

public final class UserAttributeFilterTask implements Runnable {
    @Override
    public final void run() {
        Filters.applyOn(UserAttributeCacheManager.retrieveAll())
                .apply(new UserAttributesFilter())
                .thenDo(new UserAttributesAction());
    }
}
