/*
 * Maps the layout resource ids of the claim-damage screens to their generated binding classes for
 * androidx data binding. A static table turns each resource id into a local index from 1 to 8.
 * getDataBinder looks the id up, checks the root view's tag against the expected string and
 * constructs the matching binding. Layouts not in the table yield null, so the mappers listed by
 * collectDependencies can be asked instead.
 */
package com.welvolin.cynodor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import text.StringConcat;

import java.util.ArrayList;
import java.util.List;

import app.binding3.ClaimToolbarBinding;
import app.binding3.AccidentDetailBinding;
import app.binding3.FinalQuestionBinding;
import app.binding3.OnboardingReportBinding;
import app.binding3.DamageSelectionBinding;
import app.binding3.AccidentLocationBinding;
import app.binding3.ThankYouBinding;
import app.binding3.ImageUploadBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers used in the switch below. A missing
     * key reads back as 0, which both lookups treat as a layout not owned here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.activity_claim_damage, 1);
        layoutIds.put(R.layout.fragment_accident_detail, 2);
        layoutIds.put(R.layout.fragment_accident_overview, 3);
        layoutIds.put(R.layout.fragment_onboard, 4);
        layoutIds.put(R.layout.fragment_select_damage, 5);
        layoutIds.put(R.layout.fragment_select_date_and_location, 6);
        layoutIds.put(R.layout.fragment_thanks, 7);
        layoutIds.put(R.layout.fragment_upload_images, 8);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero or a negative value means the layout belongs to another module, so null is returned
        // before the view is touched.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root view carries no tag cannot be checked, so this is an error
        // rather than a null result.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: for R.layout.fragment_thanks the table gives 7. A tag equal to
        // layout/fragment_thanks_0 builds a ThankYouBinding, and any other non-null tag throws
        // IllegalArgumentException with the received tag in the message.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_claim_damage_0".equals(tag)) {
                    return new ClaimToolbarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_claim_damage is invalid. Received: ", tag));
            case 2:
                if ("layout/fragment_accident_detail_0".equals(tag)) {
                    return new AccidentDetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_accident_detail is invalid. Received: ", tag));
            case 3:
                if ("layout/fragment_accident_overview_0".equals(tag)) {
                    return new FinalQuestionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_accident_overview is invalid. Received: ", tag));
            case 4:
                if ("layout/fragment_onboard_0".equals(tag)) {
                    return new OnboardingReportBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_onboard is invalid. Received: ", tag));
            case 5:
                if ("layout/fragment_select_damage_0".equals(tag)) {
                    return new DamageSelectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_select_damage is invalid. Received: ", tag));
            case 6:
                if ("layout/fragment_select_date_and_location_0".equals(tag)) {
                    return new AccidentLocationBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_select_date_and_location is invalid. Received: ", tag));
            case 7:
                if ("layout/fragment_thanks_0".equals(tag)) {
                    return new ThankYouBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_thanks is invalid. Received: ", tag));
            case 8:
                if ("layout/fragment_upload_images_0".equals(tag)) {
                    return new ImageUploadBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_upload_images is invalid. Received: ", tag));
            // Reached only for an index outside 1 to 8, which the table above never holds.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null for an empty array, an unknown layout or a tagged first view, so this
        // overload never builds a binding. It throws only when a known layout arrives with an
        // untagged first view.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added. Two of them are obtained through module()
        // from a package-name string, and the rest are constructed directly.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welvolin.chat.DataBinderMapperImpl());
        result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.uikit"));
        result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.utils"));
        result.add(new com.lanletor.location.DataBinderMapperImpl());
        return result;
    }
}
