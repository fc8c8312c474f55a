/*
 * Maps one car-by-id GraphQL response to a CarInfo. Nested fields are read through null checks, so
 * a missing part leaves its CarInfo field null instead of failing; only a missing data block or
 * car throws. The pro flag is the one value not taken from the response: it comes from the remote
 * source's list of pro owner ids.
 */
package callbacks;

import app.remote.mapper.BookingFlowRemoteSourceImpl;

import com.apollographql.apollo.api.Response;
import com.lanletor.location.GeoLoc;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.graphql.api.CarByIdQuery;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a car-by-id GraphQL response into the booking flow's CarInfo, the way the similar-cars
 * mapper reads its offers, plus the owner's city/state/zip and the car's rental count. The owner is
 * marked pro when the remote source's pro-owner ids hold it. A response without a car fails.
 */
public final class CarInfoMapper implements Function<Response<CarByIdQuery.Data>, CarInfo> {
    /**
     * proOwnersRemote is read on each apply, so the pro flag uses the ids the source holds at that
     * moment.
     */
    public final BookingFlowRemoteSourceImpl source;

    public CarInfoMapper(BookingFlowRemoteSourceImpl source) {
        this.source = source;
    }

    @Override
    public CarInfo apply(Response<CarByIdQuery.Data> response) throws Exception {
        CarByIdQuery.Data data = response.getData();
        // A null data block and a data block with no car both end in the same Empty Car exception.
        CarByIdQuery.Car car = data == null ? null : data.getCar();
        if (car == null) {
            throw new Exception("Empty Car");
        }
        CarByIdQuery.Location location = car.getLocation();
        // A location is kept only when both coordinates are present; a latitude without a
        // longitude gives no GeoLoc.
        GeoLoc geoLoc = location != null && location.getLat() != null && location.getLng() != null
                ? new GeoLoc(location.getLat(), location.getLng()) : null;
        List<String> photoUrls = null;
        String mainPhoto = null;
        // With no photo list, photoUrls and mainPhoto both stay null; an empty list gives an empty
        // photoUrls and a null mainPhoto.
        if (car.getPhotos() != null) {
            photoUrls = new ArrayList<>();
            for (CarByIdQuery.Photo photo : car.getPhotos()) {
                // Photos with no file or URL are skipped, so photos [A, no file, C] give photoUrls
                // [A, C].
                String url = photo == null || photo.getFile() == null ? null : photo.getFile().getUrl();
                if (url != null) {
                    photoUrls.add(url);
                }
            }
            // The main photo is the first entry as it stands: if that entry has no file, mainPhoto
            // is null even when later photos have URLs.
            CarByIdQuery.Photo first = car.getPhotos().isEmpty() ? null : car.getPhotos().get(0);
            mainPhoto = first == null || first.getFile() == null ? null : first.getFile().getUrl();
        }
        CarByIdQuery.Owner owner = car.getOwner();
        CarByIdQuery.User user = owner == null ? null : owner.getUser();
        // A missing owner, user or location leaves city, state and zip all null.
        CarByIdQuery.Location1 address = user == null ? null : user.getLocation();
        String ownerId = owner == null ? null : owner.getId();
        String profilePhoto = user == null || user.getProfilePhoto() == null ? null : user.getProfilePhoto().getUrl();
        Double avgRating = car.getCarRatingsMeta() == null ? null : car.getCarRatingsMeta().getAvgRating();
        int rentalCount = car.getRentals().getAggregate().getCount();
        boolean isOwnerPro = source.proOwnersRemote.getOwner_ids().contains(ownerId == null ? "" : ownerId);
        return new CarInfo(car.getId(), mainPhoto, car.getYear(), car.getMake(), car.getModel(), avgRating, ownerId,
                car.getDailyPriceInCents(), car.getWeeklyPriceInCents(), car.getMonthlyPriceInCents(),
                user == null ? null : user.getFullName(), profilePhoto, null,
                address == null ? null : address.getCity(), address == null ? null : address.getState(),
                address == null ? null : address.getZip(), rentalCount, null, car.getMaxDailyMiles(),
                car.getMaxWeeklyMiles(), car.getMaxMonthlyMiles(), geoLoc, null, null, null, null, null, photoUrls,
                car.getDescription(), car.getStatus(), null, rentalCount, isOwnerPro);
    }
}
