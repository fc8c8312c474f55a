/*
 * Builds an image request URL by putting prefix in front of url and adding "?p=" plus the preset
 * name for imagePreset. For example, url "a.jpg" with THUMBNAIL and prefix "img/" gives
 * "img/a.jpg?p=app.thumbnail". A null or empty url comes back unchanged, without the prefix.
 */
package com.welvolin.utils.android;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class ImageUrlKt {
    public static final String imageUrl(String url, ImagePreset imagePreset,
        String prefix) {
        Intrinsics.checkNotNullParameter(imagePreset, "imagePreset");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        // imagePreset and prefix are checked before this point, so a null preset throws even when
        // url is empty.
        if(url == null || url.length() == 0){
            return url;
        }
        String presetName;
        switch(imagePreset) {
            case FULLSCALE:
                presetName = "app.full";
                break;
            case THUMBNAIL:
                presetName = "app.thumbnail";
                break;
            case LISTING_IMAGE:
                presetName = "app.explore.listing.img";
                break;
            case LISTING_OWNER_IMAGE:
                presetName = "app.explore.listing.owner";
                break;
            case SMALL_SQUARE_IMAGE:
                presetName = "app.marketplace.listing.img";
                break;
            case OWNER_SECTION_IMAGE:
                presetName = "app.marketplace.owner.img";
                break;
            case SMALL_LISTING_IMAGE:
                presetName = "app.listing.small.img";
                break;
            case DETAIL_IMAGE_FULL:
                presetName = "app.detail.listing.img";
                break;
            case DETAIL_OWNER_IMAGE:
                presetName = "app.detail.owner.img";
                break;
            case SMALL_OWNER_IMAGE:
                presetName = "app.chat.user.img";
                break;
            // Reached only by an enum constant that has no case above.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return prefix + url + "?p=" + presetName;
    }
}
