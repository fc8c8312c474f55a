package app.fragment.clicks;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the car image view of an item lazily.
 */
public final class CarImageViewFinder extends Lambda implements Function0 {
  public final View view;

  public CarImageViewFinder(View view) {
    super(0);
    this.view = view;
  }

  @Override
  public final Object invoke() {
    // The id comes from com.belsaro.R, not the app's own R; a layout without that id yields null.
    return (ImageView) this.view.findViewById(com.belsaro.R.id.image);
  }
}
