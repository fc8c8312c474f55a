package app.carlist;

import android.view.View;
import android.widget.LinearLayout;

import com.lanletor.hyrecarandroid.R;

/**
 * Lazy lookup of the row's clickable container layout for a sort option.
 */
public final class HostSortItemLookup extends be0.l_2 implements ae0.a_2 {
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
