/*
 * Image size presets, each mapped by ImageUrlKt.imageUrl to a query-parameter name.
 */
package com.welvolin.utils.android;

public enum ImagePreset {
    FULLSCALE,
    THUMBNAIL,
    LISTING_IMAGE,
    LISTING_OWNER_IMAGE,
    SMALL_SQUARE_IMAGE,
    OWNER_SECTION_IMAGE,
    SMALL_LISTING_IMAGE,
    DETAIL_IMAGE_FULL,
    DETAIL_OWNER_IMAGE,
    SMALL_OWNER_IMAGE;
}
