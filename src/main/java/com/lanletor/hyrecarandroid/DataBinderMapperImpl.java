/*
 * Maps a layout id to its data binding for the app module. Only activity_article is registered,
 * under index 1 in layoutIds; any other id, and every multi-view request, returns null.
 */
package com.lanletor.hyrecarandroid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityArticleBindingImpl;

/**
 * The app module's mapper: maps the shell's own binding layouts to their bindings; any other
 * layout id returns null, leaving it to the mapper of another module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.activity_article, 1);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an unregistered id, so the > 0 test sends unknown layouts
        // to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                // The root's tag must be exactly "layout/activity_article_0": a missing tag throws
                // RuntimeException and any other tag throws IllegalArgumentException.
                if ("layout/activity_article_0".equals(tag)) {
                    return new ActivityArticleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
