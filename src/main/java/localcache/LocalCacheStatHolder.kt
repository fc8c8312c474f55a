// Stand-in for the chat SDK's (not served) local-cache stat holder: what the client's local
// cache stats are read from (the context, its request queue and channel manager).
package localcache

import app.channel2.ChannelManager
import app.context2.SyncContext
import com.sendbird.android.internal.network.RequestQueue

class LocalCacheStatHolder(
    @JvmField val context: SyncContext,
    @JvmField val requestQueue: RequestQueue,
    @JvmField val channelManager: ChannelManager
)
