/*
 * Resolves the booking and car-search layouts to their generated data binding classes. A static
 * SparseIntArray gives each of 15 layout resource ids an index from 1 to 15. getDataBinder
 * switches on that index, verifies the root view's tag string and constructs the binding for that
 * layout. Ids absent from the table give null, so the caller can move on, and collectDependencies
 * names the nine mappers of the modules this one builds on.
 */
package com.welvolin.explore_car;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import text.StringConcat;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ImageSliderBinding;
import app.databinding2.DiscountBinding;
import app.databinding2.MainHostBinding;
import app.databinding2.CarDetailsBindingImpl;
import app.databinding2.CarListBinding;
import app.databinding2.FragmentCarsMapBinding;
import app.databinding2.FacetsBinding;
import app.databinding2.RequestCarSuccessBindingImpl;
import app.databinding2.FilterScreenBindingImpl;
import app.databinding2.FeeBreakdownBindingImpl;
import app.databinding2.ProOwnerDetailBindingImpl;
import app.databinding2.RentalDealsBinding;
import app.databinding2.PaymentSummaryBindingImpl;
import app.databinding2.CarSearchBinding;
import app.databinding2.InsuranceDetailBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Sized for the 15 entries added below. Each index must agree with a case in the switch, and
     * an index with no case falls through to the default and returns null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(15);

    static {
        // Indices follow the layout names in alphabetical order. Adding a layout needs both an
        // entry here and a matching case in the switch.
        layoutIds.put(R.layout.activity_booking_flow, 1);
        layoutIds.put(R.layout.dialog_facets, 2);
        layoutIds.put(R.layout.fragment_car_detail, 3);
        layoutIds.put(R.layout.fragment_cars_list, 4);
        layoutIds.put(R.layout.fragment_cars_map, 5);
        layoutIds.put(R.layout.fragment_confirmed_booking, 6);
        layoutIds.put(R.layout.fragment_dialog_query_operator, 7);
        layoutIds.put(R.layout.fragment_fee_breakdown, 8);
        layoutIds.put(R.layout.fragment_pro_owner_details, 9);
        layoutIds.put(R.layout.fragment_rental_period, 10);
        layoutIds.put(R.layout.fragment_review_booking, 11);
        layoutIds.put(R.layout.fragment_search_car, 12);
        layoutIds.put(R.layout.fragment_select_date, 13);
        layoutIds.put(R.layout.fragment_slide_show_car, 14);
        layoutIds.put(R.layout.item_fee_detail, 15);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // SparseIntArray.get returns 0 for an id never put, so any layout outside this module
        // stops here with null and the view's tag is never read.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read once and reused for both the null check and every string comparison
        // below.
        Object tag = view.getTag();
        if (tag == null) {
            // The tag is checked only after the layout is known to belong here, and a null tag on
            // a known layout is a hard error.
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case 1:
                // Each case accepts exactly one tag string built from its layout name. equals is
                // called on the literal, so a tag of another type fails the match and reaches the
                // throw.
                if ("layout/activity_booking_flow_0".equals(tag)) {
                    return new MainHostBinding(dataBindingComponent, view);
                }
                // The message joins the fixed text with the received tag, so the wrong value shows
                // in the exception.
                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_booking_flow is invalid. Received: ", tag));
            case 2:
                if ("layout/dialog_facets_0".equals(tag)) {
                    return new FacetsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for dialog_facets is invalid. Received: ", tag));
            case 3:
                if ("layout/fragment_car_detail_0".equals(tag)) {
                    return new CarDetailsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_car_detail is invalid. Received: ", tag));
            case 4:
                if ("layout/fragment_cars_list_0".equals(tag)) {
                    return new CarListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_cars_list is invalid. Received: ", tag));
            case 5:
                if ("layout/fragment_cars_map_0".equals(tag)) {
                    return new FragmentCarsMapBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_cars_map is invalid. Received: ", tag));
            case 6:
                if ("layout/fragment_confirmed_booking_0".equals(tag)) {
                    return new RequestCarSuccessBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_confirmed_booking is invalid. Received: ", tag));
            case 7:
                if ("layout/fragment_dialog_query_operator_0".equals(tag)) {
                    // Binding classes are paired with layouts by this switch, not by name. For
                    // example, fragment_dialog_query_operator yields a FilterScreenBindingImpl and
                    // fragment_select_date an InsuranceDetailBinding.
                    return new FilterScreenBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_dialog_query_operator is invalid. Received: ", tag));
            case 8:
                if ("layout/fragment_fee_breakdown_0".equals(tag)) {
                    return new FeeBreakdownBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_fee_breakdown is invalid. Received: ", tag));
            case 9:
                if ("layout/fragment_pro_owner_details_0".equals(tag)) {
                    return new ProOwnerDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_pro_owner_details is invalid. Received: ", tag));
            case 10:
                if ("layout/fragment_rental_period_0".equals(tag)) {
                    return new RentalDealsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_rental_period is invalid. Received: ", tag));
            case 11:
                if ("layout/fragment_review_booking_0".equals(tag)) {
                    return new PaymentSummaryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_review_booking is invalid. Received: ", tag));
            case 12:
                if ("layout/fragment_search_car_0".equals(tag)) {
                    return new CarSearchBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_search_car is invalid. Received: ", tag));
            case 13:
                if ("layout/fragment_select_date_0".equals(tag)) {
                    return new InsuranceDetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_select_date is invalid. Received: ", tag));
            case 14:
                if ("layout/fragment_slide_show_car_0".equals(tag)) {
                    return new ImageSliderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_slide_show_car is invalid. Received: ", tag));
            case 15:
                // Example: R.layout.item_fee_detail maps to 15. With tag layout/item_fee_detail_0
                // a DiscountBinding is returned; with any other tag an IllegalArgumentException is
                // thrown.
                if ("layout/item_fee_detail_0".equals(tag)) {
                    return new DiscountBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringConcat.concat("The tag for item_fee_detail is invalid. Received: ", tag));
            // Reached only for an index with no case, which the table above does not produce.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // This array overload never returns a binding. An empty array, an unknown layout or a
        // tagged first view gives null, and only a known layout with an untagged first view
        // throws.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 9 matches the nine mappers added. Directly constructed mappers and the three
        // obtained by package name through module() sit side by side in the list.
        ArrayList<DataBinderMapper> result = new ArrayList<>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welvolin.authentication.DataBinderMapperImpl());
        // The deeplink and discount mappers each return their own dependency list from
        // collectDependencies, as shown in those classes.
        result.add(new com.welvolin.deeplink.DataBinderMapperImpl());
        result.add(new com.welvolin.discount.DataBinderMapperImpl());
        result.add(new com.welvolin.payment.DataBinderMapperImpl());
        result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.profile"));
        result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.uikit"));
        result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.utils"));
        result.add(new com.lanletor.location.DataBinderMapperImpl());
        return result;
    }
}
