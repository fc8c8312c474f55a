package explorelist

import adapters.BindingAdapters
import com.lanletor.coremodule.db.ExploreListRemote
import navigation.RemoteConfigSource

/** Explore list texts from remote config (defaults when unset). */
fun RemoteConfigSource.getExploreListRemote(): ExploreListRemote = BindingAdapters.getExploreListRemote(this)
