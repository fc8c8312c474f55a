/*
 * Deprecated holder that adds ad text, images, logo and price, without the store or rating of the
 * full variant.
 */
package ads.mediation;

import ads.content.NativeAdContent.AdImage;

import java.util.List;

@Deprecated
public class ViewBundleHolderLite extends ViewBundleHolder {
   public String body;
   public String callToAction;
   public String headline;
   public List<AdImage> images;
   public AdImage logo;
   public String price;
}
