/*
 * Fetches a driver's rental list, a single rental, a rental's rating and its documents through an
 * authenticated GraphQL client, and sends cancel and owner-rating mutations, each exposed as an
 * RxJava Single or Completable. Each method wraps an Apollo call with Rx2Apollo and maps the
 * response through a lambda that walks the nullable response tree. The lambdas turn GraphQL errors
 * into a RentalException or RentalDocumentException. The rental list is paged: fetchRentals stores
 * the status filter, its mapper stores the end cursor and next-page flag, and fetchAllRentals
 * reuses both to request the following page. Because this paging state lives in mutable fields,
 * all calls on one instance share it.
 */
package app.rental.di2;

import static app.rentals.RentalMapperKt.mapToRental;
import static rentalstatus.RentalStatusKt.toRentalStatus;

import com.welvolin.rentals.model.ContractDocument;
import com.welvolin.rentals.model.InspectionDocument;
import com.welvolin.rentals.model.InsuranceDocument;
import com.welvolin.rentals.model.PendingContractDocument;
import app.rentals.RatingResponse;
import com.welvolin.rentals.model.RegistrationDocument;
import app.rentals.MediaAttachment;
import com.welvolin.rentals.list.RentalDocumentException;
import com.welvolin.rentals.list.RentalException;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.welvolin.graphql.api.AndroidRateOwnerMutation;
import com.welvolin.graphql.api.CancelRentalMutation;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.GetRentalRatingQuery;
import com.welvolin.graphql.api.type.CarDocumentTypeEnum;
import com.welvolin.graphql.api.type.PublicCancelRentalInput;
import com.welvolin.graphql.api.type.RentalOrderByInput;
import com.welvolin.graphql.api.type.RentalStatusEnum;
import com.welvolin.graphql.api.type.RentalWhereInput;
import com.welvolin.rentals.list.RentalListRemote;
import com.welvolin.rentals.model.Rental;

import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import rentalstatus.RentalStatus;

/**
 * Rental remoted data source to perform fetch call and return list of [Rental]
 */
public final class RentalRemoteDataSource implements RentalListRemote {

    /**
     * Client that every query and mutation in this class is sent through; set once in the
     * constructor.
     */
    public final ApolloClient authApolloClient;

    // Boolean to indicate if there are more pages to query or the api did not return hasNext
    public boolean hasNext;
    /**
     * End cursor from the last page response that had page info; null before the first page, and
     * also null when the server's cursor is not a String, in which case the next fetchAllRentals
     * starts without a cursor.
     */
    public String afterCursor;
    /**
     * Status filter of the most recent fetchRentals call, reused by fetchAllRentals so later pages
     * keep the same filter; starts as an empty list.
     */
    public List<? extends RentalStatusEnum> statusFilter;

    public RentalRemoteDataSource(ApolloClient authApolloClient) {
        this.authApolloClient = authApolloClient;
        // Starts true so the first fetchAllRentals call goes to the network.
        hasNext = true;
        statusFilter = CollectionsKt.emptyList();
    }

    @Override
    public final Single<List<Rental>> fetchAllRentals() {
        // Once a response reported no next page, this returns an empty list without any request;
        // only a later fetchRentals whose response carries page info can set hasNext back to true.
        if (!hasNext) {
            return Single.just(CollectionsKt.emptyList());
        }
        // Reuses both stored values, so the next page keeps the last filter and continues after
        // the last end cursor.
        return fetchRentals(statusFilter, afterCursor);
    }

    @Override
    public final Single<List<Rental>> fetchRentals(List<? extends RentalStatusEnum> listStatus, String afterCursor) {
        // Stored when the method is called, before the request runs, so fetchAllRentals uses this
        // filter from now on even if this request fails.
        statusFilter = listStatus;
        // Only the rental status filter is set; every other filter field is left absent
        Observable<Response<GetDriverRentalsByRentalStateQuery.Data>> observable = Rx2Apollo.from(
                authApolloClient.query(new GetDriverRentalsByRentalStateQuery(Input.fromNullable(Integer.valueOf(5)),
                        Input.fromNullable(new RentalWhereInput(Input.absent(), Input.absent(), Input.absent(),
                        Input.fromNullable((List<RentalStatusEnum>) listStatus), Input.absent())),
                        Input.fromNullable(RentalOrderByInput.CREATEDAT_DESC),
                        afterCursor == null ? Input.absent() : Input.fromNullable(afterCursor))));
        // Runs for each response: it updates the paging fields as a side effect, then builds the
        // rental list.
        Function<Response<GetDriverRentalsByRentalStateQuery.Data>, List<Rental>> mapper = response -> {
            GetDriverRentalsByRentalStateQuery.Data data = response.data();
            GetDriverRentalsByRentalStateQuery.Viewer viewer = data == null ? null : data.getViewer();
            GetDriverRentalsByRentalStateQuery.Me me = viewer == null ? null : viewer.getMe();
            GetDriverRentalsByRentalStateQuery.Driver driver = me == null ? null : me.getDriver();
            GetDriverRentalsByRentalStateQuery.Rentals rentals = driver == null ? null : driver.getRentals();
            GetDriverRentalsByRentalStateQuery.PageInfo pageInfo = rentals == null ? null : rentals.getPageInfo();
            // Paging state changes only when the response has page info; otherwise afterCursor and
            // hasNext keep their previous values.
            if (pageInfo != null) {
                Object endCursor = pageInfo.getEndCursor();
                // Example: an endCursor of "abc" stores "abc"; a missing or non-String cursor
                // stores null.
                this.afterCursor = endCursor instanceof String ? (String) endCursor : null;
                hasNext = pageInfo.getHasNextPage();
            }
            java.util.List<GetDriverRentalsByRentalStateQuery.Edge> edges = rentals == null ? null : rentals.getEdges();
            // When the edges list exists, its rentals are returned even if the response also
            // carries errors; edges or nodes without a rental fragment are skipped, so the result
            // can be shorter than the edge count.
            if (edges != null) {
                List<Rental> result = new ArrayList<>();
                for (GetDriverRentalsByRentalStateQuery.Edge edge : edges) {
                    GetDriverRentalsByRentalStateQuery.Node node = edge == null ? null : edge.getNode();
                    com.welvolin.graphql.api.fragment.RentalFragment rentalFragment = node == null ? null : node.getFragments().getRentalFragment();
                    if (rentalFragment != null) {
                        result.add(mapToRental(rentalFragment));
                    }
                }
                return result;
            }
            // Errors are raised only when there are no edges, with the first error's message, or
            // an empty string when the error list is empty; no edges and no errors is a valid
            // empty page.
            if (response.hasErrors()) {
                throw new RentalException(response.errors().isEmpty() ? "" : response.errors().get(0).message());
            }
            return CollectionsKt.emptyList();
        };
        // retry(3) resubscribes to the query observable up to three times after an error,
        // including a RentalException thrown by the mapper; singleOrError then makes the one
        // mapped response the Single's value, failing if none or more than one arrives.
        return RxJavaPlugins.onAssembly(new ObservableMap<>(observable, mapper)).retry(3).singleOrError();
    }

    @Override
    public final Single<Rental> fetchRental(String rentalId) {
        // Mutable holder that the lambda writes the mapped rental into, since a lambda cannot
        // assign a local variable.
        Ref.ObjectRef<Rental> rental = new Ref.ObjectRef<>();
        Observable<Response<GetQuaroDorByIdQuery.Data>> observable =
                Rx2Apollo.from(authApolloClient.query(new GetQuaroDorByIdQuery(rentalId)));
        Function<Response<GetQuaroDorByIdQuery.Data>, Rental> mapper = response -> {
            GetQuaroDorByIdQuery.Data data = response.data();
            GetQuaroDorByIdQuery.Viewer viewer = data == null ? null : data.getViewer();
            GetQuaroDorByIdQuery.Rentals rentals = viewer == null ? null : viewer.getRentals();
            java.util.List<GetQuaroDorByIdQuery.Edge> edges = rentals == null ? null : rentals.getEdges();
            // Only the first edge is read; any further edges are ignored, and an empty or missing
            // edge list counts as no rental.
            GetQuaroDorByIdQuery.Edge edge = edges == null || edges.isEmpty() ? null : edges.get(0);
            GetQuaroDorByIdQuery.Node node = edge == null ? null : edge.getNode();
            com.welvolin.graphql.api.fragment.RentalFragment rentalFragment = node == null ? null : node.getFragments().getRentalFragment();
            // A found rental takes precedence over errors; errors are thrown only when no rental
            // fragment came back.
            if (rentalFragment != null) {
                rental.element = mapToRental(rentalFragment);
            } else if (response.hasErrors()) {
                throw new RentalException(response.errors().isEmpty() ? "" : response.errors().get(0).message());
            } else {
                rental.element = null;
            }

            return rental.element;
        };
        // Same retry and single-response handling as the rental list.
        return RxJavaPlugins.onAssembly(new ObservableMap<>(observable, mapper)).retry(3).singleOrError();
    }

    @Override
    public final Single<RatingResponse> fetchRentalDetails(String rentalId) {
        Observable<Response<GetRentalRatingQuery.Data>> observable =
                Rx2Apollo.from(authApolloClient.query(new GetRentalRatingQuery(rentalId)));
        // Unlike the list queries, errors are checked first, so any error fails the call even if
        // data came back.
        Function<Response<GetRentalRatingQuery.Data>, RatingResponse> mapper = response -> {
            if (response.hasErrors()) {
                throw new RentalException(response.errors().isEmpty() ? "" : response.errors().get(0).message());
            }
            GetRentalRatingQuery.Data data = response.data();
            GetRentalRatingQuery.GetDriversRatingForRental driversRating = data == null ? null : data.getGetDriversRatingForRental();
            String id = driversRating == null ? null : driversRating.getRentalId();
            Integer rating = driversRating == null ? null : driversRating.getRating();
            // Missing fields fall back to defaults: a null rental id becomes "" and a null rating
            // 0; the second argument is always "" here.
            return new RatingResponse(id == null ? "" : id, "", rating == null ? 0 : rating);
        };
        // No retry here, so the first failure goes straight to the subscriber.
        return observable.map(mapper).singleOrError();
    }

    @Override
    public final Single<List<MediaAttachment>> fetchRentalsFiltered(String rentalId,
            Function2<? super MediaAttachment, ? super RentalStatus, Boolean> filter) {
        // The rental id is sent as a nullable input and is reused below to build the pending
        // contract's id.
        Observable<Response<GetCarDocumentsQuery.Data>> observable =
                Rx2Apollo.from(authApolloClient.query(new GetCarDocumentsQuery(Input.fromNullable(rentalId))));
        // Builds attachments in a fixed order (pending contract, insurance files, car registration
        // and inspection documents, rental-period contracts), then keeps only those the caller's
        // filter accepts, preserving that order.
        Function<Response<GetCarDocumentsQuery.Data>, List<MediaAttachment>> mapper = response -> {
            // Any GraphQL error fails the whole result with RentalDocumentException before any
            // data is read.
            if (response.hasErrors()) {
                throw new RentalDocumentException(
                        response.errors().isEmpty() ? "" : response.errors().get(0).message());
            }
            GetCarDocumentsQuery.Data data = response.data();
            GetCarDocumentsQuery.Rental rental = data == null ? null : data.getRental();
            // No rental in the data gives an empty list without calling the filter.
            if (rental == null) {
                return CollectionsKt.<MediaAttachment>emptyList();
            }

            List<MediaAttachment> returnList = new ArrayList<>();

            String contractUrl = rental.getProspectiveRentalContractUrl();
            if (contractUrl != null) {
                // Example: rentalId "r1" gives the id "PENDING_CONTRACT_r1"; the content type is
                // fixed as "text/html".
                returnList.add(new PendingContractDocument("PENDING_CONTRACT_" + rentalId, contractUrl, "text/html"));
            }

            GetCarDocumentsQuery.RentalLookup rentalLookup = rental.getRentalLookup();
            GetCarDocumentsQuery.InsuranceCoveragesByRentalLookupId coverages = rentalLookup == null ? null : rentalLookup.getInsuranceCoveragesByRentalLookupId();
            java.util.List<GetCarDocumentsQuery.Node> nodes = coverages == null ? null : coverages.getNodes();
            // Coverage nodes without a file are skipped.
            if (nodes != null) {
                for (GetCarDocumentsQuery.Node node : nodes) {
                    com.welvolin.graphql.api.fragment.GraphFile file = node == null || node.getFile() == null
                            ? null : node.getFile().getFragments().getGraphFile();
                    if (file != null) {
                        returnList.add(new InsuranceDocument(file.getId(), file.getUrl(), file.getName(),
                                file.getContentType()));
                    }
                }
            }

            java.util.List<GetCarDocumentsQuery.Document> carDocuments = rental.getCar().getDocuments();
            if (carDocuments != null) {
                for (GetCarDocumentsQuery.Document document : carDocuments) {
                    // Unlike insurance entries, a car document with no file is still added for the
                    // two handled types, with null url, name and content type, while its id comes
                    // from the document itself.
                    com.welvolin.graphql.api.fragment.GraphFile file = document.getFile() == null ? null : document.getFile().getFragments().getGraphFile();
                    // Only the registration and inspection types are added; every other document
                    // type is dropped.
                    if (document.getType() == CarDocumentTypeEnum.REGISTRATION) {
                        returnList.add(new RegistrationDocument(
                                document.getId(),
                                file == null ? null : file.getUrl(),
                                file == null ? null : file.getName(),
                                file == null ? null : file.getContentType()));
                    } else if (document.getType() == CarDocumentTypeEnum.UBER_LYFT_INSPECTION) {
                        returnList.add(new InspectionDocument(
                                document.getId(),
                                file == null ? null : file.getUrl(),
                                file == null ? null : file.getName(),
                                file == null ? null : file.getContentType()));
                    }
                }
            }

            // One ContractDocument per rental period that has a contract file, carrying that
            // period's start and end dates.
            java.util.List<GetCarDocumentsQuery.RentalPeriod> rentalPeriods = rental.getRentalPeriods();
            if (rentalPeriods != null) {
                for (GetCarDocumentsQuery.RentalPeriod rentalPeriod : rentalPeriods) {
                    GetCarDocumentsQuery.RentalContract rentalContract = rentalPeriod.getRentalContract();
                    com.welvolin.graphql.api.fragment.GraphFile file = rentalContract == null ? null : rentalContract.getFragments().getGraphFile();
                    if (file != null) {
                        returnList.add(new ContractDocument(
                                file.getId(),
                                file.getUrl(),
                                file.getName(),
                                file.getContentType(),
                                rentalPeriod.getStartDate(),
                                rentalPeriod.getEndDate()));
                    }
                }
            }

            List<MediaAttachment> filtered = new ArrayList<>();
            for (MediaAttachment document : returnList) {
                // The status is computed per document: contracts pass their own end date to
                // toRentalStatus, and every other attachment passes null.
                RentalStatus rentalState = toRentalStatus(rental.getStatus(),
                        document instanceof ContractDocument ? ((ContractDocument) document).getEndDate() : null);
                // A document is kept only when the filter returns true for it and its status.
                if (filter.invoke(document, rentalState)) {
                    filtered.add(document);
                }
            }
            return filtered;
        };
        // Retries up to three times after an error, including a thrown RentalDocumentException.
        return RxJavaPlugins.onAssembly(new ObservableMap<>(observable, mapper)).retry(3).singleOrError();
    }

    @Override
    public final Completable cancelRental(String rentalId) {
        Observable<Response<CancelRentalMutation.Data>> observable = Rx2Apollo.from(
                authApolloClient.mutate(new CancelRentalMutation(new PublicCancelRentalInput(rentalId))));
        // The mutation's single response becomes a Single, which the mapper then turns into
        // completion or an error.
        Single<Response<CancelRentalMutation.Data>> single = observable.singleOrError();
        Function<Response<CancelRentalMutation.Data>, CompletableSource> mapper = response -> {
            // Completes only when the response has no errors; otherwise it fails with
            // RentalException carrying the first error message, or "" if the list is empty, with
            // no retry.
            if (response.hasErrors()) {
                throw new RentalException(response.errors().isEmpty() ? "" : response.errors().get(0).message());
            }
            return Completable.complete();
        };
        return RxJavaPlugins.onAssembly(new SingleFlatMapCompletable<>(single, mapper));
    }

    @Override
    public final Single<RatingResponse> fetchDocument(String rentalId, int rating) {
        // Sends the owner-rating mutation with the rental id and given rating, then maps the
        // rating the server returns.
        Observable<Response<AndroidRateOwnerMutation.Data>> observable =
                Rx2Apollo.from(authApolloClient.mutate(new AndroidRateOwnerMutation(rentalId, rating)));
        Single<Response<AndroidRateOwnerMutation.Data>> single = observable.singleOrError();
        Function<Response<AndroidRateOwnerMutation.Data>, RatingResponse> mapper = response -> {
            if (response.hasErrors()) {
                throw new RentalException(response.errors().isEmpty() ? "" : response.errors().get(0).message());
            }
            AndroidRateOwnerMutation.Data data = response.data();
            AndroidRateOwnerMutation.RateOwner rateOwner = data == null ? null : data.getRateOwner();
            String id = rateOwner == null ? null : rateOwner.getId();
            Integer ownerRating = rateOwner == null ? null : rateOwner.getRating();
            String comment = rateOwner == null ? null : rateOwner.getComment();
            // Example: a result with id "7", rating 4 and no comment becomes RatingResponse("7",
            // "", 4); with no rateOwner at all it becomes ("", "", 0).
            return new RatingResponse(id == null ? "" : id, comment == null ? "" : comment,
                    ownerRating == null ? 0 : ownerRating);
        };
        // Errors are checked before the data is read, and there is no retry.
        return RxJavaPlugins.onAssembly(new SingleMap<>(single, mapper));
    }
}
