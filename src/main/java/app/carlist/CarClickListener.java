/*
 * Handles a tap on one car card by passing that card's CarInfo to the adapter's CarSelectListener;
 * CarListAdapter3 creates one for each bind, tied to the car shown.
 */
package app.carlist;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.data.models.CarInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CarClickListener implements View.OnClickListener {
   public final CarListAdapter3 adapter;
   public final CarInfo carInfo;

   public CarClickListener(CarListAdapter3 adapter, CarInfo carInfo) {
      this.adapter = adapter;
      this.carInfo = carInfo;
   }

   @Override
   public final void onClick(View view) {
      CarListAdapter3 adapter = this.adapter;
      CarInfo carInfo = this.carInfo;
      // Reports the click to Heap analytics before the selection is forwarded.
      HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(carInfo, "$carInfo");
      adapter.dataSource.onCarSelected(carInfo);
   }
}
