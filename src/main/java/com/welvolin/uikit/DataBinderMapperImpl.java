/*
 * Maps this module's four layout resource ids to their generated binding classes. getDataBinder
 * turns a layout id into a local index through layoutIds, then checks the root view's tag against
 * the expected "layout/<name>_0" string before building the binding. A layout not in the table
 * gives null, a view with no tag throws RuntimeException, and a tag that does not match throws
 * IllegalArgumentException. collectDependencies hands back the base adapters mapper, so lookups
 * for other layouts can be passed on to it.
 */
package com.welvolin.uikit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import uikitbinding.FragmentMitekCaptureSelfieHelpBinding;
import uikitbinding.FragmentMitekFailoverBinding;
import uikitbinding.ItemCarBinding;
import uikitbinding.SimpleRowBinding;

import text.Strings;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the indexes 1 to 4 used by the switch below.
     * SparseIntArray.get returns 0 for a missing key, so 0 is reserved to mean "not one of this
     * module's layouts".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.fragment_mitek_capture_selfie_help, 1);
        layoutIds.put(R.layout.fragment_mitek_failover, 2);
        layoutIds.put(R.layout.item_car, 3);
        layoutIds.put(R.layout.simple_row, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a layout id from another module the lookup gives 0, the check below fails, and the
        // method falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is read before the switch, so a tagless view of a known layout fails here
            // even before its name is checked.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // For example, a view inflated from fragment_mitek_capture_selfie_help has its
                    // layout id mapped to 1 and must carry exactly this tag string, or the throw
                    // below is reached.
                    if ("layout/fragment_mitek_capture_selfie_help_0".equals(tag)) {
                        return new FragmentMitekCaptureSelfieHelpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_mitek_capture_selfie_help is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/fragment_mitek_failover_0".equals(tag)) {
                        return new FragmentMitekFailoverBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_mitek_failover is invalid. Received: ", tag));
                }
                case  3: {
                    if ("layout/item_car_0".equals(tag)) {
                        return new ItemCarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_car is invalid. Received: ", tag));
                }
                case  4: {
                    if ("layout/simple_row_0".equals(tag)) {
                        return new SimpleRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for simple_row is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, so it cannot index out of bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked here; with a tag present the method still reaches
        // return null for every layout in the table.
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
