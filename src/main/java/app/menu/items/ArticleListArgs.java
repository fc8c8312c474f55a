/*
 * Holds a menu item's name, label and icon resource together with an index and a render style, and
 * can draw the item's icon through that style.
 */
package app.menu.items;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import style.RenderStyle;

import render.IconRenderer;

import menu.MenuItem;

public final class ArticleListArgs implements MenuItem {
    public final String name;
    public final String label;
    public final int iconRes;
    public final int index;
    public final RenderStyle renderer;

    /**
     * The values the item returns at this moment are stored; later changes to the item do not show
     * through this object.
     */
    public ArticleListArgs(MenuItem item, int index, RenderStyle renderer) {
        name = item.getName();
        label = item.getLabel();
        iconRes = item.getIconRes();
        this.index = index;
        this.renderer = renderer;
    }

    public ArticleListArgs() {
        name = null;
        label = null;
        iconRes = 0;
        index = 0;
        renderer = null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public Drawable loadDrawable(Context context) {
        // The render style must be an IconRenderer or this throws ClassCastException; after the
        // no-argument constructor it is null, and the call throws NullPointerException.
        return ((IconRenderer) renderer).render(context, this);
    }
}
