package accountui

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Each step runs only after the one before succeeds.
 */
private fun AppModel.loadSdkPrerequisites() = viewModelScope.launch {
  try {
    loadConfig()
    val sdkKey = fetchSdkKey()
    initSdk(sdkKey)
    // Both flags are set only when every step completes.
    isSdkReady = true
    sdkReadyState.value = true
  } catch (e: Throwable) {
    reportError(e)
  }
}
