/*
 * LiveData observer whose type code picks both the target fragment class and the value type. Code
 * 0 sends a String to ErrorDetailsFragment, and code 1 sends a List of providers to
 * SelectCalleRenFragment. Code 2 sends an image URL that Glide loads into SelectDateFragment's car
 * image. Code 3 sends a loading flag that swaps CarsListFragment's animation against its buttons.
 * Any other code sends a flag that shows or hides OwnerProfileDetailFragment's main container. A
 * mismatched fragment or value type fails with ClassCastException at the cast.
 */
package app.ui.handlers;

import android.view.View;

import androidx.camera.core.Utils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.belsaro.ui.features.common.error.ErrorDetailsFragment;
import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.welvolin.booking_flow.select_dates.views.SelectDateFragment;
import com.welvolin.explore_car.views.CarsListFragment;
import com.welvolin.ownerprofile.detail.OwnerProfileDetailFragment;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;
import com.lanletor.hyrecarandroid.R;

import app.databinding2.CarListBaseBinding;
import app.databinding2.InsuranceBaseBinding;

import extensions.ViewExtensionsKt;

import java.util.List;

import app.databinding3.OwnerProfileBinding;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class FragmentObserver implements Observer {
    public final int type;
    /**
     * Chosen at construction; codes 0 to 3 have their own branches and every other value reaches
     * the owner-profile branch.
     */
    public final Fragment fragment;

    @Override
    public final void onChanged(Object var) {
        switch (this.type) {
            case 0: {
                ErrorDetailsFragment.showErrorDetails((ErrorDetailsFragment) this.fragment, (String) var);
                return;
            }
            case 1: {
                SelectCalleRenFragment.onProvidersChanged((SelectCalleRenFragment) this.fragment, (List) var);
                return;
            }
            case 2: {
                SelectDateFragment selectDateFragment = (SelectDateFragment) this.fragment;
                String imageUrl = (String) var;
                SelectDateFragment.Companion companion = SelectDateFragment.Companion;
                Intrinsics.checkNotNullParameter(selectDateFragment, "this$0");
                InsuranceBaseBinding binding = selectDateFragment.binding;
                RequestBuilder requestBuilder;
                if (binding != null) {
                    // ImageUrlKt.imageUrl builds the address from the raw URL, the THUMBNAIL
                    // preset and the view model's default prefix. The request shows bg_car_photo
                    // until the image loads, then applies CenterCrop and RoundedCorners in that
                    // order, with the radius being 8 dp converted to pixels by dpToPx.
                    requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(binding.itemCarBinding.carImage).load(ImageUrlKt.imageUrl(imageUrl, ImagePreset.THUMBNAIL, selectDateFragment.getViewModel().imageConfig.getDefault_prefix())).placeholder(R.drawable.bg_car_photo)).transform(new CenterCrop(), new RoundedCorners(Utils.dpToPx(8)));
                    // The binding is read again before into() rather than reused. A null at either
                    // read throws UninitializedPropertyAccessException naming binding.
                    InsuranceBaseBinding binding2 = selectDateFragment.binding;
                    if (binding2 != null) {
                        // Glide.with(view) ties the request to the lifecycle around that view, and
                        // into() starts the load.
                        requestBuilder.into(binding2.itemCarBinding.carImage);
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 3: {
                CarsListFragment carsListFragment = (CarsListFragment) this.fragment;
                Boolean isLoading = (Boolean) var;
                CarsListFragment.Factory factory = CarsListFragment.Factory;
                Intrinsics.checkNotNullParameter(carsListFragment, "this$0");
                CarListBaseBinding binding = carsListFragment.binding;
                if (binding != null) {
                    LottieAnimationView lottieAnimationView = binding.loadingAnimation;
                    Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.loadingAnimation");
                    // A null flag throws here, before it is used below.
                    Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                    // The animation receives the flag and both buttons receive its negation, so
                    // they always get opposite settings.
                    ViewExtensionsKt.setVisible(lottieAnimationView, isLoading);
                    // binding is fetched and null-checked again before each view. Any null read
                    // throws UninitializedPropertyAccessException naming binding.
                    binding = carsListFragment.binding;
                    if (binding != null) {
                        MaterialButton materialButton = binding.filtersButton;
                        Intrinsics.checkNotNullExpressionValue(materialButton, "binding.filtersButton");
                        ViewExtensionsKt.setVisible(materialButton, !isLoading);
                        binding = carsListFragment.binding;
                        if (binding != null) {
                            MaterialButton materialButton2 = binding.mapButton;
                            Intrinsics.checkNotNullExpressionValue(materialButton2, "binding.mapButton");
                            ViewExtensionsKt.setVisible(materialButton2, !isLoading);
                            return;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                // This local named fragment shadows the field of the same name.
                OwnerProfileDetailFragment fragment = (OwnerProfileDetailFragment) this.fragment;
                Boolean it = (Boolean) var;
                OwnerProfileDetailFragment.Companion companion = OwnerProfileDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                OwnerProfileBinding binding;
                // true shows the main container with VISIBLE, and false removes it from the layout
                // with GONE. Both arms need the binding to be set.
                if (it) {
                    binding = fragment.binding;
                    if (binding != null) {
                        binding.mainContainer.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    binding = fragment.binding;
                    if (binding != null) {
                        binding.mainContainer.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }

    public FragmentObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
