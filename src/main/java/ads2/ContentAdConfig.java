/*
 * Holds the appearance settings and images of a content ad. Null colours and a null text size fall
 * back to fixed defaults, and getItems and getTitle expose the images and headline.
 */
package ads2;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class ContentAdConfig extends ContentAdBase {

    public static final int blueColor;
    public static final int grayColor;
    public final int backgroundColor;
    public final int height;
    public final ArrayList images = new ArrayList();
    public final ArrayList imageList = new ArrayList();
    public final String headline;
    public final int textColor;
    public final int textSize;
    public final int width;

    static {
        blueColor = Color.rgb(12, 174, 206);
        grayColor = Color.rgb(204, 204, 204);
    }

    /**
     * A null list leaves both image lists empty; each non-null element must be an AdImage or the
     * cast below throws ClassCastException.
     */
    public ContentAdConfig(String headline, List list, Integer backgroundColor, Integer textColor, Integer textSize, int width, int height) {
        this.headline = headline;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AdImage adImage = (AdImage) list.get(i);
                this.imageList.add(adImage);
                this.images.add(adImage);
            }
        }
        // Fallbacks: background rgb(204, 204, 204), text colour rgb(12, 174, 206), text size 12.
        // Width and height have no default.
        this.backgroundColor = backgroundColor != null ? backgroundColor.intValue() : ContentAdConfig.grayColor;
        this.textColor = textColor != null ? textColor.intValue() : ContentAdConfig.blueColor;
        this.textSize = textSize != null ? textSize.intValue() : 12;
        this.width = width;
        this.height = height;
    }

    @Override
    public final List<AdImageSource> getItems() {
        return this.images;
    }

    @Override
    public final String getTitle() {
        return this.headline;
    }
}
