/*
 * Maps eight document-resubmission layouts to their binding objects and names six other mappers
 * for any other layout. getDataBinder turns the layout id into a local index of 1 to 8. It then
 * refuses untagged views and builds the binding for that index only if the tag names the same
 * layout. The bindings come from two packages, missingdocbinding and zalrivel.binding. Error
 * messages here are built with string concatenation rather than a helper.
 */
package com.welvolin.zalrivel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;


import java.util.ArrayList;
import java.util.List;

import missingdocbinding.CaptureImageBinding;
import zalrivel.binding.DrivingHisInsBindingImpl;
import zalrivel.binding.ErrorViewBinding;
import missingdocbinding.InstructionsBinding;
import zalrivel.binding.ProfileImageBindingImpl;
import zalrivel.binding.ProofOfResiBindingImpl;
import zalrivel.binding.ResubmitDlBinding;
import zalrivel.binding.ThanksBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to this module's binding indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Indices 1 to 8 pair with the case labels in getDataBinder. A new layout needs both a new
    // entry here and a new case, or it returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instructions, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_view, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_image, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resubmit_dl, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resubmit_driving_his, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resubmit_prof_image, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resubmit_proof_of_resi, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thank_you, 8);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 6 equals the six mappers, all of them constructed directly.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvolin.authentication.DataBinderMapperImpl());
    result.add(new com.welvolin.bgc.DataBinderMapperImpl());
    result.add(new com.welvolin.profile.DataBinderMapperImpl());
    result.add(new com.welvolin.uikit.DataBinderMapperImpl());
    result.add(new com.welvolin.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_resubmit_driving_his gives 5, the tag must be
    // "layout/fragment_resubmit_driving_his_0", and a DrivingHisInsBindingImpl is returned. An id
    // from another module gives 0 and ends at the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The class is chosen by index alone. activity_instructions and fragment_capture_image build
      // classes from missingdocbinding, and the other six build classes from zalrivel.binding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_instructions_0".equals(tag)) {
            return new InstructionsBinding(bindingComponent, view);
          }
          // The tag cannot be null at this point because of the check above, so the message always
          // shows the real tag value.
          throw new IllegalArgumentException("The tag for activity_instructions is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/error_view_0".equals(tag)) {
            return new ErrorViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_capture_image_0".equals(tag)) {
            return new CaptureImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_capture_image is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_resubmit_dl_0".equals(tag)) {
            return new ResubmitDlBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resubmit_dl is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_resubmit_driving_his_0".equals(tag)) {
            return new DrivingHisInsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resubmit_driving_his is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_resubmit_prof_image_0".equals(tag)) {
            return new ProfileImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resubmit_prof_image is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_resubmit_proof_of_resi_0".equals(tag)) {
            return new ProofOfResiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resubmit_proof_of_resi is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_thank_you_0".equals(tag)) {
            return new ThanksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thank_you is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  // No merged layouts here; only verifies that the first view is tagged.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is built even when it is present. A
      // known layout with an untagged first view throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
