/*
 * Gives androidx data binding the bindings for the two discount layouts, the activity and the
 * discount-entry fragment. Resource ids map to index 1 or 2 in a static table. getDataBinder uses
 * nested branches instead of a switch to check the root view's tag and build the binding.
 */
package com.welvolin.discount;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import text.StringConcat;

import java.util.ArrayList;
import java.util.List;

import app.ui.databinding.MainBinding;
import app.ui.databinding.CouponInputBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_discount, 1);
        layoutIds.put(R.layout.fragment_enter_discount, 2);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Index 0, which comes back for any id not in the table, means another module's layout and
        // yields null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId != 1) {
            if (localizedLayoutId == 2) {
                if ("layout/fragment_enter_discount_0".equals(tag)) {
                    return new CouponInputBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_enter_discount is invalid. Received: ", tag));
            }
            // Reached only for an index other than 1 or 2, which the table never holds.
            return null;
        } else if ("layout/activity_discount_0".equals(tag)) {
            return new MainBinding(dataBindingComponent, view);
        } else {
            throw new IllegalArgumentException(StringConcat.concat("The tag for activity_discount is invalid. Received: ", tag));
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Three dependencies: the base adapters mapper is built directly, and the uikit and utils
        // mappers are obtained by package name through module().
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.uikit"));
        result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.utils"));
        return result;
    }
}
