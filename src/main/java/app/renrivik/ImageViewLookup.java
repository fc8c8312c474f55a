package app.renrivik;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that finds the image view (id from the com.belsaro R class) inside the stored
 * view and casts it to AppCompatImageView. A missing view yields null.
 */
public final class ImageViewLookup extends Lambda implements Function0 {
   public final View view;
   
   public ImageViewLookup(View view) {
      super(0);
      this.view = view;
   }
   
   @Override
   public Object invoke() {
      return (AppCompatImageView)this.view.findViewById(com.belsaro.R.id.image);
   }
}
