/*
 * Finds the hostSortItem LinearLayout inside one sort row when invoked; SortViewHolder wraps it in
 * LazyKt.lazy so the search runs only once.
 */
package app.carlist;

import android.view.View;
import android.widget.LinearLayout;

import com.lanletor.hyrecarandroid.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostSortItemLookup extends Lambda implements Function0 {
   public final View view;

   public HostSortItemLookup(View view) {
      super(0);
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return (LinearLayout)this.view.findViewById(R.id.hostSortItem);
   }
}
