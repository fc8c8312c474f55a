/*
 * Picks the data-binding class for each rentals layout. The static block fills layoutIds with a
 * binding type from 1 to 15 for each layout resource. getDataBinder looks up that type, requires
 * the view's tag to be the exact string "layout/<layout name>_0", and then builds the matching
 * binding. An unknown layout gives null, a missing tag throws RuntimeException, and a wrong tag
 * throws IllegalArgumentException. collectDependencies returns three further mappers: the base
 * adapters mapper and one for each of the two named modules.
 */
package com.welvolin.rentals;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import app.binding.ContainerBinding;
import app.binding.CancelRentalBinding;
import app.binding.CancelSuccessBindingImpl;
import app.binding.CarInfoBinding;
import app.binding.DocListBinding;
import app.binding.RatingBinding;
import app.binding.RatingQuestionBinding;
import app.binding.RentalInfoBinding;
import app.binding.RentalRatingBinding;
import app.binding.RentalRulesBinding;
import app.binding.RentalStatusBinding;
import app.binding.RuleItemBinding;
import app.binding.TabsAltBinding;
import app.binding.TabsBinding;
import app.binding.ToolbarHostBinding;

import text.StringConcat;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a binding type from 1 to 15; SparseIntArray.get gives 0 for an
     * absent key, so any value of 0 or less means this mapper does not handle the layout.
     */
    public static final SparseIntArray layoutIds;

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.uikit"));
        arrayList.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.utils"));
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout missing from the table reads as 0, so the method returns null before it looks
        // at the view at all.
        int bindingType = layoutIds.get(layoutId);
        if (bindingType <= 0) {
            return null;
        }
        // The layout lookup happens before the tag check, so an untagged view of an unknown layout
        // returns null instead of throwing.
        Object tag = view.getTag();
        if (tag != null) {
            // Every case compares the tag to one exact string and throws IllegalArgumentException
            // naming the tag it received when the two differ; for example, type 4 with tag
            // "layout/bottomsheet_rating_0" yields a RentalRatingBinding. Cases that test the
            // negated condition behave the same way.
            switch (bindingType) {
                case 1:
                    if ("layout/activity_rental_cancel_0".equals(tag)) {
                        return new ContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for activity_rental_cancel is invalid. Received: ", tag));
                case 2:
                    if (!"layout/activity_rental_detail_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_rental_detail is invalid. Received: ", tag));
                    }
                    return new ToolbarHostBinding(component, view);
                case 3:
                    if (!"layout/activity_renter_rules_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for activity_renter_rules is invalid. Received: ", tag));
                    }
                    return new RentalRulesBinding(component, view);
                case 4:
                    if ("layout/bottomsheet_rating_0".equals(tag)) {
                        return new RentalRatingBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for bottomsheet_rating is invalid. Received: ", tag));
                case 5:
                    if ("layout/fragment_list_rental_0".equals(tag)) {
                        return new RentalStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_list_rental is invalid. Received: ", tag));
                case 6:
                    if ("layout/fragment_rental_cancel_0".equals(tag)) {
                        return new CancelSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_rental_cancel is invalid. Received: ", tag));
                case 7:
                    if (!"layout/fragment_rental_cancel_reason_0".equals(tag)) {
                        throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_rental_cancel_reason is invalid. Received: ", tag));
                    }
                    return new CancelRentalBinding(component, view);
                case 8:
                    if ("layout/fragment_rental_detail_container_0".equals(tag)) {
                        return new TabsBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_rental_detail_container is invalid. Received: ", tag));
                case 9:
                    if ("layout/fragment_rental_documents_0".equals(tag)) {
                        return new DocListBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_rental_documents is invalid. Received: ", tag));
                case 10:
                    if ("layout/fragment_rental_info_0".equals(tag)) {
                        return new RentalInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_rental_info is invalid. Received: ", tag));
                case 11:
                    if ("layout/fragment_rentals_0".equals(tag)) {
                        return new TabsAltBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_rentals is invalid. Received: ", tag));
                case 12:
                    if ("layout/item_car_detail_0".equals(tag)) {
                        return new CarInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_car_detail is invalid. Received: ", tag));
                case 13:
                    if ("layout/item_rating_rate_0".equals(tag)) {
                        return new RatingBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_rating_rate is invalid. Received: ", tag));
                case 14:
                    if ("layout/item_rating_yes_no_0".equals(tag)) {
                        return new RatingQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_rating_yes_no is invalid. Received: ", tag));
                case 15:
                    if ("layout/item_rule_0".equals(tag)) {
                        return new RuleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_rule is invalid. Received: ", tag));
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
        // Reached only for a positive type that has no case above; the table below holds only 1 to
        // 15.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view form never builds a binding. It returns null for an empty array, an
        // unknown layout or a tagged first view, and it throws only when the first view of a known
        // layout has no tag.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    // Maps each layout resource to the binding type handled above
    static {
        // The capacity of 15 matches the number of layouts registered below; the local and the
        // field are the same object, so the first put lands in layoutIds too.
        SparseIntArray sparseIntArray = new SparseIntArray(15);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_rental_cancel, 1);
        layoutIds.put(R.layout.activity_rental_detail, 2);
        layoutIds.put(R.layout.activity_renter_rules, 3);
        layoutIds.put(R.layout.bottomsheet_rating, 4);
        layoutIds.put(R.layout.fragment_list_rental, 5);
        layoutIds.put(R.layout.fragment_rental_cancel, 6);
        layoutIds.put(R.layout.fragment_rental_cancel_reason, 7);
        layoutIds.put(R.layout.fragment_rental_detail_container, 8);
        layoutIds.put(R.layout.fragment_rental_documents, 9);
        layoutIds.put(R.layout.fragment_rental_info, 10);
        layoutIds.put(R.layout.fragment_rentals, 11);
        layoutIds.put(R.layout.item_car_detail, 12);
        layoutIds.put(R.layout.item_rating_rate, 13);
        layoutIds.put(R.layout.item_rating_yes_no, 14);
        layoutIds.put(R.layout.item_rule, 15);
    }
}
