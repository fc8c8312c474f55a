/*
 * Renders an owner response into the owner profile fragment. A response without a local exception
 * message shows the scroll view, converts the owner's cars into CarInfo items for the list adapter
 * and loads the owner photo with Glide, center-cropped with rounded corners. A response carrying
 * such a message calls the fragment's showList instead. The fragment's binding and adapter and the
 * view model's image config must all exist before a response arrives.
 */
package ownerprofile.viewmodel;

import androidx.lifecycle.Observer;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.ownerprofile.detail.OwnerProfileDetailFragment;
import com.welvolin.ownerprofile.models.Car;
import com.welvolin.ownerprofile.models.OwnerResponse;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;
import com.lanletor.hyrecarandroid.R;

import app.carlist.CarListAdapter3;
import app.databinding3.OwnerProfileBinding;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerResponseObserver implements Observer {
    public final OwnerProfileDetailFragment fragment;
    public final OwnerProfileViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        final OwnerProfileDetailFragment fragment = this.fragment;
        final OwnerProfileViewModel viewModel = this.viewModel;
        final OwnerResponse it = (OwnerResponse) obj;
        String str = it.getLocalExceptionErrorMessage();
        // An empty message counts as no error, the same as null.
        if (str == null || str.length() == 0) {
            OwnerProfileBinding ownerProfileBinding = fragment.binding;
            // 0 is View.VISIBLE.
            ownerProfileBinding.scrollView.setVisibility(0);

            CarListAdapter3 carListAdapter = fragment.carsListAdapter;
            Iterable<Car> cars = it.getCars();
            // Presizes the list to the car count when cars is a Collection, otherwise to 10.
            ArrayList<CarInfo> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cars, 10));
            for (final Car car : cars) {
                Integer dailyPriceInCents = car.getDailyPriceInCents();
                String string = car.getId();
                // A car without an id throws NullPointerException here and stops the rest of this
                // update, so the list and the photo keep their previous state.
                Intrinsics.checkNotNull(string);
                // every CarInfo field is given, in the constructor's order
                CarInfo carInfo = new CarInfo(string, car.getPrimaryImageUrl(), car.getYear(), car.getMake(), null, null, null, dailyPriceInCents, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, false);
                arrayList.add(carInfo);
            }

            // Replaces the adapter's cars with the converted list.
            carListAdapter.setCars(arrayList);
            OwnerProfileBinding ownerProfileBinding2 = fragment.binding;
            // The photo url is built with the detail-owner preset and the remote-configured
            // default prefix.
            String url = ImageUrlKt.imageUrl(it.getPhotoUrl(), ImagePreset.DETAIL_OWNER_IMAGE, viewModel.imageConfig.getDefault_prefix());
            // img_profile is shown while the photo loads.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(ownerProfileBinding2.faceImage).load(url).placeholder(R.drawable.img_profile);
            Transformation[] transformations = new Transformation[2];
            // Glide applies the transformations in array order, so the corners are rounded on the
            // already cropped image.
            transformations[0] = new CenterCrop();
            OwnerProfileBinding ownerProfileBinding3 = fragment.binding;
            // The radius is faceImage's height at the time of this update, passed through dpToPx
            // and halved; it is not measured again when Glide draws.
            RoundedCorners x_2Var = new RoundedCorners(androidx.camera.core.Utils.dpToPx(ownerProfileBinding3.faceImage.getHeight()) / 2);
            transformations[1] = x_2Var;
            RequestBuilder transformedRequest = (RequestBuilder) requestBuilder.transform(transformations);
            OwnerProfileBinding ownerProfileBinding4 = fragment.binding;
            transformedRequest.into(ownerProfileBinding4.faceImage);
        } else {
            // Any non-empty local error message skips all the rendering above and hands control to
            // the fragment's showList.
            fragment.showList();
        }
    }

    public OwnerResponseObserver(OwnerProfileDetailFragment ownerProfileDetailFragment, OwnerProfileViewModel ownerProfileViewModel) {
        this.fragment = ownerProfileDetailFragment;
        this.viewModel = ownerProfileViewModel;
    }
}
