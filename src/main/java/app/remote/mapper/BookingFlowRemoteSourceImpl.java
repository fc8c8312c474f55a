/*
 * Adapts the booking flow's remote calls onto an Apollo GraphQL client and RxJava 2. Each method
 * builds one generated query or mutation from its arguments and wraps the call with Rx2Apollo.from
 * into an Observable of responses. Query methods map that response through a shared mapper and
 * narrow it with singleOrError. The two mutations narrow first and let a mapper decide success
 * through flatMapCompletable. Every call goes through the one apolloClient passed in, and the
 * mappers receive this object only in getCarInfo and searchCars.
 */
package app.remote.mapper;

import oblanex.IdListWriter;

import callbacks.CarInfoMapper;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.welvolin.booking_flow.data.models.BreakdownPrice;
import com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.graphql.api.AndroidPrelimRentalAgreementQuery;
import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.ExtendRentalMutation;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetPaymentInformationQuery;
import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.RequestBookingMutation;
import com.welvolin.graphql.api.type.CarLocationWhereInput;
import com.welvolin.graphql.api.type.CarOrderByInput;
import com.welvolin.graphql.api.type.CarWhereInput;
import com.welvolin.graphql.api.type.CarWhereUniqueInput;
import com.welvolin.graphql.api.type.ExtendRentalInput;
import com.welvolin.graphql.api.type.RequestBookingInput;
import com.welvolin.payment.data.models.PaymentInformation;
import com.lanletor.coremodule.db.ProOwnersRemote;
import com.lanletor.location.GeoLoc;

import navigation.RemoteConfigSource;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import zalrivel.DelegatingCallback;

public final class BookingFlowRemoteSourceImpl implements BookingFlowRemoteSource {

    public ProOwnersRemote proOwnersRemote;
    public final ApolloClient apolloClient;
    public final RemoteConfigSource scheduler;

    public BookingFlowRemoteSourceImpl(ApolloClient apolloClient, RemoteConfigSource scheduler) {
        this.apolloClient = apolloClient;
        this.scheduler = scheduler;
        // Derived from the same config source stored in scheduler. It is public and not final, so
        // any holder can replace it after construction.
        this.proOwnersRemote = IdListWriter.getProOwnersRemote(scheduler);
    }

    @Override // com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource
    public final Single<PaymentInformation> getPaymentInformation() {
        // singleOrError fails the Single if the call emits no response or more than one. A
        // response without payment data fails inside the mapper, with the mapper's own exception.
        Single single = Rx2Apollo.from(apolloClient.query(new GetPaymentInformationQuery())).map(PaymentInfoMapper.paymentInfoMapper).singleOrError();
        return single;
    }


    @Override // com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource
    public final Single<CarInfo> getCarInfo(String id) {
        // Input.fromNullable marks the id as defined, so a null id is sent as an explicit null
        // rather than omitted as Input.absent() would be. A new mapper is built on each call and
        // given this source.
        Single single = Rx2Apollo.from(apolloClient.query(new CarByIdQuery(new CarWhereUniqueInput(Input.fromNullable(id))))).map(new CarInfoMapper(this)).singleOrError();
        return single;
    }

    @Override // com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource
    public final Completable reserveCar(String rentalId, int rentalInDay, String couponCode) {
        // Extends the rental named by rentalId by rentalInDay days. It completes only when the
        // mapper sees a success flag of true; otherwise it fails with a BookingException carrying
        // the server message or an empty string.
        final Completable completable = Rx2Apollo.from(apolloClient.mutate(new ExtendRentalMutation(new ExtendRentalInput(rentalId, rentalInDay, Input.fromNullable(couponCode))))).singleOrError().flatMapCompletable(ExtendRentalResultMapper.successMapper);
        return completable;
    }

    @Override // com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource
    public final Single<BreakdownPrice> getPriceBreakdown(String id, int rentalInDay, String discountCode) {
        // The first argument is the car id, passed through unchanged. A null discountCode is sent
        // as an explicit null.
        Single single = Rx2Apollo.from(apolloClient.query(new GetPriceBreakdownQuery(id, rentalInDay, Input.fromNullable(discountCode)))).map(PriceBreakdownMapper.breakdownMapper).singleOrError();
        return single;
    }

    @Override // com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource
    public final Single<String> createBooking(String carId, int rentalInDay, Date startDate, String couponCode) {
        // This is a query, not a mutation, so nothing is booked here. The result is the
        // prospective contract URL, or an empty string when the response has no data or no URL.
        Single single = Rx2Apollo.from(apolloClient.query(new AndroidPrelimRentalAgreementQuery(carId, rentalInDay, startDate, Input.fromNullable(couponCode)))).map(ResponseMapper.contractUrlMapper).singleOrError();
        return single;
    }

    @Override // com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource
    public final Completable updateBooking(String carId, int rentalInDay, Date startDate, String couponCode) {
        // This is the call that actually requests the booking. The two trailing inputs are sent as
        // explicit nulls, and success is judged by the RequestBooking success flag.
        Completable completable = Rx2Apollo.from(apolloClient.mutate(new RequestBookingMutation(new RequestBookingInput(carId, rentalInDay, startDate, Input.fromNullable(couponCode), Input.fromNullable(null), Input.fromNullable(null))))).singleOrError().flatMapCompletable(RequestBookingResultMapper.bookingMapper);
        return completable;
    }

    @Override // com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource
    public final Single<List<CarInfo>> searchCars(String id, int minDailyPriceInCent, int maxDailyPriceInCent, GeoLoc geoLoc) {
        double lat = geoLoc.getLat();
        double lng = geoLoc.getLng();
        Object companion = FindSimilarAvailableCarQuery.Companion;
        Input idInput = Input.fromNullable(id);
        // The price range is a two-element list [min, max] in cents. For example, 3000 and 8000
        // cover 30 to 80 per day.
        Input priceRangeInput = Input.fromNullable(CollectionsKt.listOf(new Integer[]{minDailyPriceInCent, maxDailyPriceInCent}));
        // For lat 40.0 the box runs from 39.9 to 40.1. No clamping is applied, so lng 179.95 gives
        // a max of 180.05.
        Input minLatInput = Input.fromNullable(lat - 0.1);
        Input maxLatInput = Input.fromNullable(lat + 0.1);
        Input minLngInput = Input.fromNullable(lng - 0.1);
        Input maxLngInput = Input.fromNullable(lng + 0.1);
        // Search box of +/- 0.1 degrees around the given location
        Input locationInput = Input.fromNullable(new CarLocationWhereInput(maxLatInput, minLatInput, maxLngInput, minLngInput));
        // The car itself is left out (id_not); the price range and the location box narrow the rest.
        Input whereInput = Input.fromNullable(new CarWhereInput(Input.absent(), idInput, Input.absent(), Input.absent(),
                Input.absent(), Input.absent(), Input.absent(), priceRangeInput, locationInput));
        // Newest cars come first, by creation time.
        Input orderByInput = Input.fromNullable(CarOrderByInput.CREATEDAT_DESC);
        // The last two query inputs are absent, so they are omitted from the request rather than
        // sent as null.
        Observable observable = Rx2Apollo.from(apolloClient.query(new FindSimilarAvailableCarQuery(whereInput, orderByInput, Input.absent(), Input.absent())));
        DelegatingCallback mapper = new DelegatingCallback(this, 0);
        Single single = observable.map(mapper).singleOrError();
        return single;
    }
}
