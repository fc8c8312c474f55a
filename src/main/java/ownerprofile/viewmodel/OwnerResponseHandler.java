/*
 * A Kotlin one-argument function run on each successful owner response. It posts the whole
 * response, records an analytics owner view and splits the response's Information block into the
 * about-me, name, created-date and completed-rentals LiveData. Each of these values tolerates a
 * missing Information block by posting null or a fallback.
 */
package ownerprofile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import com.welvolin.ownerprofile.models.Information;
import com.welvolin.ownerprofile.models.OwnerResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OwnerResponseHandler extends Lambda implements Function1 {
    public final OwnerProfileViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        Date createdAt;
        OwnerResponse response = (OwnerResponse) obj;
        // Posting the whole response drives ownerDetails, which is mapped from ownerResponse.
        this.viewModel.ownerResponse.postValue(response);
        OwnerProfileViewModel ownerProfileViewModel = this.viewModel;
        // Analytics records one owner view per successful response, using the ownerId and
        // navigationSource current at that moment.
        ownerProfileViewModel.analytics.trackOwnerView(ownerProfileViewModel.ownerId, ownerProfileViewModel.navigationSource);
        MutableLiveData<String> aboutMeLiveData = ownerProfileViewModel.aboutMe;
        Information information = response.getInformation();
        String aboutMe = information == null ? null : information.getAboutMe();
        // A missing Information block or a null about-me both fall back to the remote-configured
        // note description.
        if (aboutMe == null) {
            aboutMe = ownerProfileViewModel.ownerProfile.getNote_description();
        }
        aboutMeLiveData.postValue(aboutMe);
        MutableLiveData<String> ownerNameLiveData = ownerProfileViewModel.ownerName;
        Information information2 = response.getInformation();
        ownerNameLiveData.postValue(information2 == null ? null : information2.getName());
        MutableLiveData<String> createdDateLiveData = ownerProfileViewModel.createdDate;
        Information information3 = response.getInformation();
        String str = null;
        // A missing Information block or a null creation time leaves the string null, and null is
        // posted.
        if (information3 != null && (createdAt = information3.getCreatedAt()) != null) {
            // MMMM spells out the month and dd pads the day to two digits, in US English whatever
            // the device locale is.
            str = new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(createdAt);
        }
        createdDateLiveData.postValue(str);
        MutableLiveData<String> completedRentalsLiveData = ownerProfileViewModel.completedRentals;
        Information information4 = response.getInformation();
        // With no Information this publishes a null value.
        completedRentalsLiveData.postValue(information4 != null ? String.valueOf(information4.getCompletedRentals()) : null);
        return Unit.INSTANCE;
    }

    public OwnerResponseHandler(OwnerProfileViewModel ownerProfileViewModel) {
        super(1);
        this.viewModel = ownerProfileViewModel;
    }
}
