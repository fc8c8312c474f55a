package app.carlist;

import android.view.View;
import android.widget.ImageView;

import com.lanletor.hyrecarandroid.R;

/**
 * Lazy lookup of the owner photo, shown only for car details.
 */
public final class OwnerPhotoLookup extends be0.l_2 implements ae0.a_2 {
   public final View view;

   public OwnerPhotoLookup(View view) {
      super(0);
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return (ImageView)this.view.findViewById(R.id.ownerPhoto);
   }
}
