package app.renrivik;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.functions.Function0;
import app.lambdas.LambdaBase;

/**
 * Lazily finds the image view in an item view; the id comes from a different R class than the
 * layouts.
 */
public final class ImageViewLookup extends LambdaBase implements Function0 {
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
