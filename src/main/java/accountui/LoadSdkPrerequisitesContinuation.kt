/*
 * Loads config, link info and the link item in order, then flags readiness; any failure reaches
 * handleError.
 */
package accountui

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun AppModel.loadSdkPrerequisites() = viewModelScope.launch {
  try {
    applyConfig()
    val sdkKey = fetchLinkInfo()
    loadLinkItem(sdkKey)
    isConfigReady = true
    configLoadedLiveData.value = true
  } catch (e: Throwable) {
    handleError(e)
  }
}
