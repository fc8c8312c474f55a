/*
 * Stand-in for androidx.databinding.DataBinderMapper of the AndroidX data-binding runtime
 * (androidx.databinding:databinding-runtime), which is not served. Written for this project:
 * the base of the per-module generated DataBinderMapperImpl classes, which turn an inflated
 * layout (by its layout id and root tag) into its binding class.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** Binding for a layout with a single root view, or null if this mapper does not own it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Binding for a merge layout with several root views, or null if this mapper does not own it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /**
     * Layout id for a root tag such as "layout/activity_main_0", or 0 when unknown. The module
     * mappers in this tree do not override it; DataBindingUtil falls back to the resources.
     */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** Name of a BR id, or null when unknown. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the modules this one depends on; they are searched too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
