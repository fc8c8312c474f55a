/*
 * Collects layout updates for an activity, keeps only the first folding feature of each, and
 * reports it to the observer's listener when it changes.
 */
package window.consumer

import android.app.Activity
import androidx.slidingpanelayout.widget.FoldingFeatureObserver
import androidx.window.layout.g_2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class LayoutStateCollector(
    private val observer: FoldingFeatureObserver,
    private val activity: Activity
) {

    suspend fun collectLayoutStates() {
        // Layouts with no folding feature emit nothing, equal consecutive features are skipped,
        // and nothing is called while the listener is null.
        observer.a
            .a(activity)
            .mapNotNull { layoutInfo ->
                // first folding feature of the layout, if any
                layoutInfo.a.firstOrNull { it is g_2 } as g_2?
            }
            .distinctUntilChanged()
            .collect { foldingFeature ->
                observer.d?.onStateChange(foldingFeature)
            }
    }
}
