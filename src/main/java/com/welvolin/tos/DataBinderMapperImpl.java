/*
 * Picks the data-binding class for the terms-of-service layout, the only entry in layoutIds.
 * getDataBinder returns null for any other layout, throws RuntimeException for a view with no tag,
 * and throws IllegalArgumentException unless the tag is exactly "layout/fragment_tos_0".
 * collectDependencies returns three further mappers: base adapters, uikit and utils.
 */
package com.welvolin.tos;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import text.StringConcat;

import java.util.ArrayList;
import java.util.List;

import lanrator.LanraTorBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a binding type; an absent key reads as 0.
     */
    public static final SparseIntArray layoutIds;

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welvolin.uikit.DataBinderMapperImpl());
        arrayList.add(new com.welvolin.utils.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any layout other than fragment_tos gives 0 and therefore null.
        int bindingType = layoutIds.get(layoutId);
        if (bindingType <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            // Type 1 is the only value the table holds; the tag must match exactly or an
            // IllegalArgumentException reports the tag that was received.
            if (bindingType == 1) {
                if ("layout/fragment_tos_0".equals(tag)) {
                    return new LanraTorBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_tos is invalid. Received: ", tag));
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for an empty array, an unknown layout or a tagged first view, and throws
        // only for an untagged first view of fragment_tos.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    // Maps each layout resource to the binding type handled above
    static {
        // The capacity of 1 matches the single layout registered here.
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.fragment_tos, 1);
    }
}
