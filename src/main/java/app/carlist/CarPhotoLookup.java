package app.carlist;

import android.view.View;
import android.widget.ImageView;

import com.lanletor.hyrecarandroid.R;

/**
 * Lazy lookup of the card's car photo, loaded through Glide.
 */
public final class CarPhotoLookup extends be0.l_2 implements ae0.a_2 {
   public final View view;

   public CarPhotoLookup(View view) {
      super(0);
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return (ImageView)this.view.findViewById(R.id.carPhoto);
   }
}
