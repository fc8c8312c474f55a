/*
 * Plain data holder for one ad's text, images, logo, media details and store info; starRating is a
 * boxed Double, so it can be null, and each instance gets its own extras Bundle.
 */
package ads.mediation;

import ads.MediaInfo;

import android.os.Bundle;

import ads.content.NativeAdContent.AdImage;

import java.util.List;

public class AdMetadata {
   public String adUnitId;
   public String body;
   public String callToAction;
   public Object customData;
   public Bundle extras = new Bundle();
   public String headline;
   public MediaInfo mediaInfo;
   public boolean hasImage;
   public boolean hasVideo;
   public List<AdImage> images;
   public AdImage logo;
   public String price;
   public Double starRating;
   public String store;
}
