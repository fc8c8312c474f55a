package app.carlist;

import android.view.View;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;

/**
 * Lazy lookup of the card's title text, which shows make and model.
 */
public final class CarModelLookup extends be0.l_2 implements ae0.a_2 {
   public final View view;

   public CarModelLookup(View view) {
      super(0);
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return (TextView)this.view.findViewById(R.id.carModel);
   }
}
