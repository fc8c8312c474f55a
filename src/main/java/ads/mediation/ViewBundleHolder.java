/*
 * Deprecated base holder for media flags, media info and a per-instance extras Bundle; bindView
 * has an empty body that subclasses may override.
 */
package ads.mediation;

import ads.MediaInfo;

import android.os.Bundle;
import android.view.View;

@Deprecated
public class ViewBundleHolder {
   public Bundle extras = new Bundle();
   public boolean hasImage;
   public boolean hasVideo;
   public MediaInfo mediaInfo;

   @Deprecated
   public void bindView(View view) {
   }
}
