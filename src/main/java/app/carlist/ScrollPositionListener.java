/*
 * On each scroll of the watched view, sends the position of the first fully visible card to the
 * view model's scrollPosition stream.
 */
package app.carlist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvolin.explore_car.views.CarsMapFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollPositionListener implements View.OnScrollChangeListener {
   public final LinearLayoutManager layoutManager;
   public final CarsMapFragment fragment;

   public ScrollPositionListener(LinearLayoutManager layoutManager, CarsMapFragment fragment) {
      super();
      this.layoutManager = layoutManager;
      this.fragment = fragment;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      LinearLayoutManager layoutManager = this.layoutManager;
      CarsMapFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      int position;
      // Without a layout manager the position counts as 0, which is still sent.
      if (layoutManager == null) {
         position = 0;
      } else {
         position = layoutManager.findFirstCompletelyVisibleItemPosition();
      }

      // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully on screen, for
      // example midway between two cards; such events are dropped rather than sent.
      if (position >= 0) {
         fragment.getViewModel().scrollPosition.onNext(position);
      }

   }
}
