/*
 * One class stands in for several RxJava and Apollo callbacks. kind picks the behaviour, and
 * source is cast to whatever type that behaviour needs. accept raises a loading flag on a
 * ZalriVelViewModel for kind 0, or on a SearchViewModel for any other kind. apply always turns a
 * similar-cars response into CarInfo objects. Each marshal overload writes GraphQL input or
 * response fields for the type chosen by kind. A kind and source that do not match fail with a
 * ClassCastException at the cast, so each instance must be built with a source of the type its
 * kind expects.
 */
package zalrivel;

import androidx.camera.core.p0_2;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.UpdatePhoneMutation;
import com.welvolin.graphql.api.ValidatePaymentSourceQuery;
import com.welvolin.graphql.api.fragment.RentalFragment;
import com.welvolin.graphql.api.type.MarketStatusEnum;
import com.welvolin.search.SearchViewModel;
import com.lanletor.location.GeoLoc;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import license.verification.DriverLicenseVerificationV2Input;

import app.evdetro.AndroidDLSubmissionMutation;
import app.remote.mapper.BookingFlowRemoteSourceImpl;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingCallback implements Consumer, Function, ResponseFieldMarshaller, InputFieldMarshaller {
    /**
     * Selects the behaviour; the shown branches use 0 to 4, and each switch sends any unlisted
     * value to its default branch.
     */
    public final int kind;
    public final Object source;

    public DelegatingCallback(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void accept(Object value) {
        // Kind 0 expects a ZalriVelViewModel as source; any other kind expects a
        // SearchViewModel.
        switch (kind) {
            case 0: {
                ZalriVelViewModel viewModel = (ZalriVelViewModel) this.source;
                Disposable disposable = (Disposable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // postValue may be called from any thread and delivers the value later on the main
                // thread.
                viewModel.loading.postValue(Boolean.TRUE);
            } break;
            default: {
                SearchViewModel viewModel = (SearchViewModel) this.source;
                Disposable disposable = (Disposable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // setValue applies at once and must run on the main thread, unlike the postValue
                // in kind 0.
                viewModel.isLoading().setValue(Boolean.TRUE);
            } break;
        }
    }

    /**
     * Turns a similar-cars GraphQL response into a CarInfo list, regardless of kind; source must
     * be a BookingFlowRemoteSourceImpl.
     */
    @Override
    public Object apply(Object value) throws Exception {
        BookingFlowRemoteSourceImpl similarLoader = (BookingFlowRemoteSourceImpl) this.source;
        Response response = (Response) value;
        Intrinsics.checkNotNullParameter(similarLoader, "this$0");
        Intrinsics.checkNotNullParameter(response, "response");
        // getData may return null; that case is handled with missing offers below.
        FindSimilarAvailableCarQuery.Data data = (FindSimilarAvailableCarQuery.Data) response.getData();
        Iterable offers;
        ArrayList list;
        // An empty offers list gives an empty result list, which is returned and not thrown.
        if (data != null && (offers = data.getOffers()) != null) {
            list = new ArrayList<>();
            for (FindSimilarAvailableCarQuery.Offer offer : (Iterable<FindSimilarAvailableCarQuery.Offer>) offers) {
                CarInfo info;
                // Null offers become null and are dropped when the list is filled below.
                if (offer == null) {
                    info = null;
                } else {
                    ArrayList<String> ownerIds = similarLoader.proOwnersRemote.getOwner_ids();
                    FindSimilarAvailableCarQuery.Owner owner = offer.getOwner();
                    String offerOwnerId;
                    if (owner == null) {
                        offerOwnerId = null;
                    } else {
                        offerOwnerId = owner.getId();
                    }
                    // A missing owner id becomes "" before the lookup, so such an offer is flagged
                    // as a pro owner only if the list holds "".
                    if (offerOwnerId == null) {
                        offerOwnerId = "";
                    }
                    boolean contains = ownerIds.contains(offerOwnerId);
                    String id = offer.getId();
                    String make = offer.getMake();
                    String model = offer.getModel();
                    String year = offer.getYear();
                    FindSimilarAvailableCarQuery.Location location = offer.getLocation();
                    GeoLoc loc;
                    if (location != null) {
                        // only keep a location that has both coordinates
                        if (!(location.getLat() != null && location.getLng() != null)) {
                            location = null;
                        }
                        if (location != null) {
                            Double lat = location.getLat();
                            // Both coordinates were checked as non-null just above, so these
                            // checks do not throw.
                            Intrinsics.checkNotNull(lat);
                            double latValue = lat;
                            Double lng = location.getLng();
                            Intrinsics.checkNotNull(lng);
                            double lngValue = lng;
                            loc = new GeoLoc(latValue, lngValue);
                        } else {
                            loc = null;
                        }
                    } else {
                        loc = null;
                    }
                    FindSimilarAvailableCarQuery.CarRatingsMeta carRatingsMeta = offer.getCarRatingsMeta();
                    // The rating defaults to 5.0 when the ratings meta or its average is missing;
                    // for example, an avgRating of 4.2 gives 4.2 and a null gives 5.0.
                    double rating = 5.0;
                    if (carRatingsMeta != null) {
                        Double avgRating = carRatingsMeta.getAvgRating();
                        if (avgRating != null) {
                            rating = avgRating;
                        }
                    }
                    List<FindSimilarAvailableCarQuery.Photo> photos = offer.getPhotos();
                    FindSimilarAvailableCarQuery.Photo photo;
                    FindSimilarAvailableCarQuery.File file;
                    String url;
                    // The cover URL comes from the first photo only; an empty list makes
                    // firstOrNull return null, so url stays null.
                    if (photos != null && (photo = CollectionsKt.firstOrNull(photos)) != null && (file = photo.getFile()) != null) {
                        url = file.getUrl();
                    } else {
                        url = null;
                    }
                    Integer maxDailyMiles = offer.getMaxDailyMiles();
                    Integer maxWeeklyMiles = offer.getMaxWeeklyMiles();
                    Integer maxMonthlyMiles = offer.getMaxMonthlyMiles();
                    Integer dailyPriceInCents = offer.getDailyPriceInCents();
                    Integer weeklyPriceInCents = offer.getWeeklyPriceInCents();
                    Integer monthlyPriceInCents = offer.getMonthlyPriceInCents();
                    Iterable allPhotos = offer.getPhotos();
                    ArrayList photoUrls;
                    // photoUrls stays null only when photos is null; photos without a file or URL
                    // are skipped, so the list can be empty.
                    if (allPhotos == null) {
                        photoUrls = null;
                    } else {
                        photoUrls = new ArrayList<>();
                        for (FindSimilarAvailableCarQuery.Photo currentPhoto : (Iterable<FindSimilarAvailableCarQuery.Photo>) allPhotos) {
                            FindSimilarAvailableCarQuery.File photoFile = currentPhoto.getFile();
                            String photoUrl;
                            if (photoFile == null) {
                                photoUrl = null;
                            } else {
                                photoUrl = photoFile.getUrl();
                            }
                            if (photoUrl != null) {
                                photoUrls.add(photoUrl);
                            }
                        }
                    }
                    FindSimilarAvailableCarQuery.Owner profileOwner = offer.getOwner();
                    FindSimilarAvailableCarQuery.User user;
                    FindSimilarAvailableCarQuery.ProfilePhoto profilePhoto;
                    String profilePhotoUrl;
                    if (profileOwner != null && (user = profileOwner.getUser()) != null
                            && (profilePhoto = user.getProfilePhoto()) != null) {
                        profilePhotoUrl = profilePhoto.getUrl();
                    } else {
                        profilePhotoUrl = null;
                    }
                    FindSimilarAvailableCarQuery.Owner idOwner = offer.getOwner();
                    // Unlike offerOwnerId above, this id stays null when the owner or id is
                    // missing.
                    String ownerId = idOwner == null ? null : idOwner.getId();
                    FindSimilarAvailableCarQuery.Owner nameOwner = offer.getOwner();
                    FindSimilarAvailableCarQuery.User ownerUser;
                    String fullName;
                    // The full name needs both the owner and its user; otherwise it is null.
                    if (nameOwner != null && (ownerUser = nameOwner.getUser()) != null) {
                        fullName = ownerUser.getFullName();
                    } else {
                        fullName = null;
                    }
                    // The status is passed through unchanged, and may be null.
                    MarketStatusEnum status = offer.getStatus();
                    Double ratingValue = rating;
                    // The null arguments are the fields CarInfo leaves at their null default.
                    info = new CarInfo(id, url, year, make, model, ratingValue, ownerId, dailyPriceInCents, weeklyPriceInCents,
                            monthlyPriceInCents, fullName, profilePhotoUrl, null, null, null, null, null, null, maxDailyMiles,
                            maxWeeklyMiles, maxMonthlyMiles, loc, null, null, null, null, null, photoUrls, null, status,
                            null, null, contains);
                }
                if (info != null) {
                    list.add(info);
                }
            }
        } else {
            list = null;
        }
        // The exception is raised only when the response had no data or no offers, never because
        // the mapped list came out empty.
        if (list == null) {
            throw new Exception("Empty Similar Cars");
        }
        return list;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        // Kind 4 delegates to the payment-source query's variables marshaller; every other kind
        // treats source as the driver-licence submission mutation.
        switch (kind) {
            case 4: ((ValidatePaymentSourceQuery) this.source).variables().marshaller().marshal(writer); break;
            default: {
                AndroidDLSubmissionMutation verification = (AndroidDLSubmissionMutation) this.source;
                Intrinsics.checkNotNullParameter(verification, "this$0");
                DriverLicenseVerificationV2Input input = verification.input;
                // A null input throws here, before anything is written.
                Objects.requireNonNull(input);
                // The licence input is written as the object field "data".
                writer.writeObject("data", new p0_2(input, 9));
            } break;
        }
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Kinds 1 to 3 map to specific response types; any other kind, including 0 and 4, treats
        // source as RentalFragment.User.
        switch (kind) {
            case 1: ((GetCarDocumentsQuery.RentalPeriod) this.source).marshaller().marshal(writer); break;
            case 2: ((GetPriceBreakdownQuery.ItemizedBreakdown) this.source).marshaller().marshal(writer); break;
            case 3: ((UpdatePhoneMutation.User) this.source).marshaller().marshal(writer); break;
            default: ((RentalFragment.User) this.source).marshaller().marshal(writer); break;
        }
    }
}
