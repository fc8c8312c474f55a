/*
 * Deprecated holder that adds full ad text, images, logo, price, store and a primitive star
 * rating, which defaults to 0.0.
 */
package ads.mediation;

import ads.content.NativeAdContent.AdImage;

import java.util.List;

@Deprecated
public class ViewBundleHolderFull extends ViewBundleHolder {
   public String body;
   public String callToAction;
   public String headline;
   public List<AdImage> images;
   public AdImage logo;
   public String price;
   public double starRating;
   public String store;
}
