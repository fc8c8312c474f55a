/*
 * Resolves inflated layout views to their generated data-binding classes for this module's
 * layouts. A static table turns each R.layout id into a small local id. getDataBinder switches on
 * that local id, checks that the root view's tag equals the one tag string the layout expects, and
 * builds the matching binding. Layout ids not in the table yield null, which leaves them to the
 * mappers that collectDependencies lists. The table is filled in the static initializer, so it is
 * complete before either getDataBinder runs.
 */
package com.welvolin.bgc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ActionBindingImpl;
import app.ui.binding2.BgcIntroBinding;
import app.ui.binding2.CameraCardBinding;
import app.ui.binding2.CheckoutBindingImpl;
import app.ui.binding2.EligibilityBinding;
import app.ui.binding2.HostFragmentBinding;
import app.ui.binding2.LicenseCaptureBindingImpl;
import app.ui.binding2.LocationSearchBinding;
import app.ui.binding2.NoteBinding;
import app.ui.binding2.PreviewBinding;
import app.ui.binding2.PreviewBinding2;
import app.ui.binding2.ReportSubmitBinding;
import app.ui.binding2.SelfieInstructionBinding;
import app.ui.binding2.SelfieInstructionDividerBinding;
import app.ui.binding2.SsnFragmentBinding;
import app.ui.binding2.ToolbarBinding;

import com.lanletor.hyrecarandroid.R;

import text.StringConcat;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 16 with no gaps. 0 is never used because SparseIntArray.get returns
     * 0 for a missing key, and getDataBinder reads 0 as not one of these layouts.
     */
    private static final int LAYOUT_ACTIVITYBGC = 1;

    private static final int LAYOUT_ACTIVITYBGCCHECKR = 2;

    private static final int LAYOUT_FRAGMENTADDRESSCONFIRMATION = 3;

    private static final int LAYOUT_FRAGMENTBACKLICENSE = 4;

    private static final int LAYOUT_FRAGMENTCAMERAPERMISSION = 5;

    private static final int LAYOUT_FRAGMENTCHECKOUTSCREEN = 6;

    private static final int LAYOUT_FRAGMENTELIGIBILITY = 7;

    private static final int LAYOUT_FRAGMENTFRONTLICENSE = 8;

    private static final int LAYOUT_FRAGMENTINSTRUCTIONSSELFIE = 9;

    private static final int LAYOUT_FRAGMENTINSTRUCTIONSSELFIEREALIMAGE = 10;

    private static final int LAYOUT_FRAGMENTINTROBGC = 11;

    private static final int LAYOUT_FRAGMENTLICENSEINSTRUCTIONS = 12;

    private static final int LAYOUT_FRAGMENTNOCHECKOUTSUCCESS = 13;

    private static final int LAYOUT_FRAGMENTSELFIE = 14;

    private static final int LAYOUT_FRAGMENTSSN = 15;

    private static final int LAYOUT_FRAGMENTSUCCESS = 16;

    /**
     * Keyed by R.layout resource id and valued by the local ids above. The capacity of 16 matches
     * the sixteen puts below. Adding a layout needs a new constant, a put here and a case in the
     * switch.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // Each put pairs a layout with its own constant. A layout put twice keeps only the last
        // value. If two layouts shared one constant, both would reach the same case, and one of
        // them would always fail that case's tag check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bgc, LAYOUT_ACTIVITYBGC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bgc_checkr, LAYOUT_ACTIVITYBGCCHECKR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_confirmation, LAYOUT_FRAGMENTADDRESSCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_back_license, LAYOUT_FRAGMENTBACKLICENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_permission, LAYOUT_FRAGMENTCAMERAPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_screen, LAYOUT_FRAGMENTCHECKOUTSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eligibility, LAYOUT_FRAGMENTELIGIBILITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_front_license, LAYOUT_FRAGMENTFRONTLICENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instructions_selfie, LAYOUT_FRAGMENTINSTRUCTIONSSELFIE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instructions_selfie_real_image, LAYOUT_FRAGMENTINSTRUCTIONSSELFIEREALIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_bgc, LAYOUT_FRAGMENTINTROBGC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license_instructions, LAYOUT_FRAGMENTLICENSEINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_checkout_success, LAYOUT_FRAGMENTNOCHECKOUTSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfie, LAYOUT_FRAGMENTSELFIE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ssn, LAYOUT_FRAGMENTSSN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success, LAYOUT_FRAGMENTSUCCESS);
    }

    /**
     * Single-root lookup: returns a new binding for a known layout and null for any other layout
     * id. It throws when the view's tag is missing or is not the expected string.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: a layout id from another module is absent, so get returns 0 and the test fails.
        // The method then returns null without reading the tag, so a foreign view with no tag does
        // not throw here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag cannot be matched to a binding, so
                // this is a hard error rather than a null result.
                throw new RuntimeException("view must have a tag");
            }
            // The binding class is fixed by the case, not derived from the layout name. For
            // example, fragment_selfie yields ReportSubmitBinding and fragment_success yields
            // NoteBinding.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBGC: {
                    // Only this exact string is accepted for activity_bgc. equals compares by
                    // value, so a tag of any other type or text falls through to the throw.
                    if("layout/activity_bgc_0".equals(tag)) {
                        return new HostFragmentBinding(bindingComponent, view);
                    }
                    // The message includes the received tag, so the offending value shows in the
                    // exception.
                    throw new IllegalArgumentException(StringConcat.concat("The tag for activity_bgc is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYBGCCHECKR: {
                    if("layout/activity_bgc_checkr_0".equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for activity_bgc_checkr is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTADDRESSCONFIRMATION: {
                    if("layout/fragment_address_confirmation_0".equals(tag)) {
                        return new LocationSearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_address_confirmation is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBACKLICENSE: {
                    if("layout/fragment_back_license_0".equals(tag)) {
                        return new PreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_back_license is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCAMERAPERMISSION: {
                    if("layout/fragment_camera_permission_0".equals(tag)) {
                        return new CameraCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_camera_permission is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCHECKOUTSCREEN: {
                    if("layout/fragment_checkout_screen_0".equals(tag)) {
                        return new CheckoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_checkout_screen is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTELIGIBILITY: {
                    if("layout/fragment_eligibility_0".equals(tag)) {
                        return new EligibilityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_eligibility is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFRONTLICENSE: {
                    if("layout/fragment_front_license_0".equals(tag)) {
                        // fragment_front_license and fragment_back_license map to two distinct
                        // classes, PreviewBinding2 and PreviewBinding. Swapping these cases would
                        // hand each layout the other's binding type.
                        return new PreviewBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_front_license is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINSTRUCTIONSSELFIE: {
                    if("layout/fragment_instructions_selfie_0".equals(tag)) {
                        return new SelfieInstructionDividerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_instructions_selfie is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINSTRUCTIONSSELFIEREALIMAGE: {
                    if("layout/fragment_instructions_selfie_real_image_0".equals(tag)) {
                        return new SelfieInstructionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_instructions_selfie_real_image is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINTROBGC: {
                    if("layout/fragment_intro_bgc_0".equals(tag)) {
                        return new BgcIntroBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_intro_bgc is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLICENSEINSTRUCTIONS: {
                    if("layout/fragment_license_instructions_0".equals(tag)) {
                        return new LicenseCaptureBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_license_instructions is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTNOCHECKOUTSUCCESS: {
                    if("layout/fragment_no_checkout_success_0".equals(tag)) {
                        return new ActionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_no_checkout_success is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSELFIE: {
                    if("layout/fragment_selfie_0".equals(tag)) {
                        return new ReportSubmitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_selfie is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSSN: {
                    if("layout/fragment_ssn_0".equals(tag)) {
                        return new SsnFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_ssn is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSUCCESS: {
                    if("layout/fragment_success_0".equals(tag)) {
                        return new NoteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_success is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for layout ids outside the table, because every known id either returns or
        // throws in its case.
        return null;
    }

    /**
     * Multi-root lookup: an empty array gives null, and a known layout whose first view has no tag
     * throws. After those checks it returns null for every layout id, so none of these layouts is
     * bound from several root views here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This guard protects views[0] below; without it an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Lists the mappers of the modules this one depends on, so the data-binding runtime can
     * resolve their layouts as well. A new instance of each is built on every call. The list
     * capacity of 7 matches the seven adds.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welvolin.authentication.DataBinderMapperImpl());
        result.add(new com.welvolin.discount.DataBinderMapperImpl());
        result.add(new com.welvolin.payment.DataBinderMapperImpl());
        result.add(new com.welvolin.uikit.DataBinderMapperImpl());
        result.add(new com.welvolin.utils.DataBinderMapperImpl());
        result.add(new com.lanletor.location.DataBinderMapperImpl());
        return result;
    }
}
