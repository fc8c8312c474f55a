/*
 * Maps the two layout resource ids of this module to their binding classes, using the same tag
 * check as the uikit mapper. Each known layout needs its root view tagged "layout/<name>_0". A
 * missing tag throws RuntimeException, a wrong tag throws IllegalArgumentException, and an unknown
 * layout id gives null. collectDependencies lists both the base adapters mapper and
 * com.welvolin.uikit.DataBinderMapperImpl, so layouts from those modules can be resolved through
 * them.
 */
package com.welvolin.utils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import text.Strings;

import java.util.ArrayList;
import java.util.List;

import views.binding.ActivityHostBinding;
import views.binding.WebViewErrorBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The value 0 that SparseIntArray.get returns for a missing key stands for "not in this
     * module", which is why the indexes start at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_internal_browser, 1);
        layoutIds.put(R.layout.fragment_internal_web_view, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welvolin.uikit.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // activity_internal_browser is bound with ActivityHostBinding. The tag has to
                    // match the whole string, so a view tagged with another layout's name fails
                    // here.
                    if ("layout/activity_internal_browser_0".equals(tag)) {
                        return new ActivityHostBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for activity_internal_browser is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/fragment_internal_web_view_0".equals(tag)) {
                        // fragment_internal_web_view is bound with WebViewErrorBinding.
                        return new WebViewErrorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_internal_web_view is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // With no views there is nothing to read a tag from, so null comes back at once.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // The first view's tag is only tested for null, and the method returns null whether or not
        // the layout is known.
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
