/*
 * Turns a layout id and its inflated root view into the binding class for two of this module's
 * layouts. The static table maps each layout resource id to a small local code. getDataBinder
 * looks that code up, checks that the root view's tag names the same layout, and then builds the
 * binding. Ids not in the table give null. The overload taking several views always gives null.
 */
package com.lanletor.location;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import bindings.DateMapBinding;
import bindings.LocationSearchBinding;

/**
 * The location module's mapper: maps the location history and location search layouts to their bindings; any other layout
 * id returns null, leaving it to the mapper of another module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYLOCATIONHISTORY = 1;
    private static final int LAYOUT_ACTIVITYLOCATIONSEARCH = 2;

    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_location_history, LAYOUT_ACTIVITYLOCATIONHISTORY);
        layoutIds.put(R.layout.activity_location_search, LAYOUT_ACTIVITYLOCATIONSEARCH);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id missing from the table gives 0, the SparseIntArray default, which is why the local
        // codes start at 1.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Inside the table, a missing tag throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_ACTIVITYLOCATIONHISTORY) {
                if ("layout/activity_location_history_0".equals(tag)) {
                    return new DateMapBinding(bindingComponent, view);
                }
                // A mismatched tag throws instead of binding the wrong class, for example the
                // search layout's tag arriving with the history id.
                throw new IllegalArgumentException("The tag for activity_location_history is invalid. Received: " + tag);
            }
            if (localizedLayoutId == LAYOUT_ACTIVITYLOCATIONSEARCH) {
                if ("layout/activity_location_search_0".equals(tag)) {
                    return new LocationSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_location_search is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
