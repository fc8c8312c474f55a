package app.carlist;

import android.view.View;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;

/**
 * Lazy lookup of the card's year text, set on every bind.
 */
public final class YearLookup extends be0.l_2 implements ae0.a_2 {
   public final View view;

   public YearLookup(View view) {
      super(0);
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return (TextView)this.view.findViewById(R.id.year);
   }
}
