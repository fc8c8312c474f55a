/*
 * GridLayoutManager that reports no support for predictive item animations, so RecyclerView plays
 * only simple item animations for it.
 */
package com.belsaro.ui.utils

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class SafeGridLayoutManager(
  context: Context,
  spanCount: Int,
  orientation: Int,
  reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

  override fun supportsPredictiveItemAnimations(): Boolean {
    return false
  }
}
