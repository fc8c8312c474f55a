/*
 * Contract for a local cache that reports whether it is enabled, is initialized with a context and
 * a DBInitHandler, and exposes channel and message DAOs.
 */
package app.messagecache;

import android.content.Context;

import app.dao.ChannelCacheDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.handler.DBInitHandler;

public interface LocalCache {
    public boolean isEnabled();
    public LocalCache init(Context context, DBInitHandler handler);

    public ChannelCacheDao getChannelDao();
    public MessageDao getMessageDao();
}
