/*
 * Drives a rentals overview screen. loadRentals fetches the rentals whose statuses match the
 * chosen ScreenType, and loadMoreRentals merges further results into the list; both run on an IO
 * thread and deliver results on the main thread. Every result is sorted with the RentalStatusUtils
 * comparator and published through rentals. The rental that sorts first then feeds
 * updateRentalOverview, which fills the title, description, icon, colour and action LiveData from
 * texts read through RemoteConfigSource. Failures become error toasts through ToastNotifier.
 * screenType must be set before loadRentals does anything, and each subscription is collected in
 * disposables.
 */
package app.rental.di2;

import android.content.res.Resources;
import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.welvolin.graphql.api.type.RentalStatusEnum;
import com.welvolin.rentals.list.RentalException;
import com.welvolin.rentals.model.Rental;
import com.lanletor.coremodule.db.RentalOverviewRemote;
import com.lanletor.hyrecarandroid.R;

import io.reactivex.rxkotlin.DisposableKt;

import io.reactivex.disposables.CompositeDisposable;

import rental.navigation.RentalNavigator;

import overview.RentalOverviewReader;

import kotlin.text.StringsKt;

import io.reactivex.Single;

import navigation.RemoteConfigSource;

import app.rentals.RentalRepository;
import app.rentals.RentalStatusUtils;

import rentalstatus.RentalStatus;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.rxkotlin.SubscribersKt;

import timeformat.TimeFormatter;

import app.ui.widget.ToastNotifier;

import kotlin.Unit;

import app.driver.DriverVerificationStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Comparator;
import java.util.List;

public final class RentalOverviewViewModel {
    
    // Dependencies
    public final Resources resources;
    /**
     * Only used in the constructor, to read overviewTexts; nothing else in this class consults it.
     */
    public final RemoteConfigSource userSession;
    public final RentalRepository repository;
    public final RentalNavigator navigator;
    /**
     * Background check state of the driver; it chooses between the not-verified and applied texts
     * for applied rentals. It must be non-null when such a rental is shown, because a switch on a
     * null enum throws NullPointerException.
     */
    public final DriverVerificationStatus bgcStatus;
    public final ToastNotifier notifier;
    
    // RxJava subscriptions
    public final CompositeDisposable disposables = new CompositeDisposable();
    
    // State
    public ScreenType screenType;
    /**
     * Holds the text templates whose placeholders, such as $(time), $(numDays), $(fullDays) and
     * $(day), are filled in by updateRentalOverview.
     */
    public RentalOverviewRemote overviewTexts;
    
    // =====================================================
    // LiveData
    // =====================================================
    
    // Rentals data
    public final MutableLiveData<List<Rental>> rentals = new MutableLiveData<>();
    
    // Overview data
    public final MutableLiveData<String> overviewTitle = new MutableLiveData<>();
    public final MutableLiveData<String> overviewDescription = new MutableLiveData<>();
    /**
     * Holds a drawable resource id, not a colour.
     */
    public final MutableLiveData<Integer> statusIcon = new MutableLiveData<>();
    /**
     * Holds a resolved colour value returned by Resources.getColor, not a resource id; the initial
     * value is white.
     */
    public final MutableLiveData<Integer> statusColor = new MutableLiveData<>();
    public final MutableLiveData<String> actionTitle = new MutableLiveData<>();
    
    // UI state
    public final MutableLiveData<Boolean> isListEmpty = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /**
     * This class never sets it to true; it only clears it when a loadRentals request finishes.
     */
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);
    /**
     * Hidden when loadRentals subscribes, and shown again only after a non-empty result has been
     * loaded.
     */
    public final MutableLiveData<Boolean> isRentalInfoVisible = new MutableLiveData<>(false);
    
    // Empty state
    public final MutableLiveData<Integer> emptyIcon = new MutableLiveData<>();
    public final MutableLiveData<String> emptyTitle = new MutableLiveData<>();
    public final MutableLiveData<String> emptyDescription = new MutableLiveData<>();
    
    // Current state
    public Rental currentRental;
    
    
    /**
     * Seeds every LiveData with a non-null default so observers have something to draw before the
     * first load. The defaults are an empty list, empty strings, the check icon, white and the
     * no-rental image. overviewTexts is read once here and never refreshed by this instance.
     */
    public RentalOverviewViewModel(Resources resources,
                     RemoteConfigSource userSession,
                     RentalRepository repository,
                     RentalNavigator navigator,
                     DriverVerificationStatus bgcStatus,
                     ToastNotifier notifier) {
        this.resources = resources;
        this.userSession = userSession;
        this.repository = repository;
        this.navigator = navigator;
        this.bgcStatus = bgcStatus;
        this.notifier = notifier;
        
        // Load texts
        this.overviewTexts = RentalOverviewReader.read(userSession);
        
        // Initial values
        rentals.setValue(EmptyList.INSTANCE);
        overviewTitle.setValue("");
        overviewDescription.setValue("");
        statusIcon.setValue(R.drawable.ic_circle_check);
        statusColor.setValue(Color.WHITE);
        actionTitle.setValue("");
        emptyIcon.setValue(R.drawable.img_no_rental);
        emptyTitle.setValue("");
        emptyDescription.setValue("");
    }
    
    // Loads the rentals of the current screen type
    public final void loadRentals() {
        // Without a screen type there is no status filter, so the call does nothing.
        if (screenType == null) return;
        
        Single<List<Rental>> rentalsSingle;
        
        // Each screen type maps to a fixed status set. CURRENT asks for four statuses, PENDING for
        // APPLIED and APPLIED_NOT_VERIFIED, and PAST only for COMPLETED.
        switch (screenType) {
            case CURRENT:
                rentalsSingle = repository.getRentalsByStatus(CollectionsKt.listOf(new RentalStatusEnum[]{
                    RentalStatusEnum.ACTIVE,
                    RentalStatusEnum.LATE,
                    RentalStatusEnum.PENDING_PICKUP,
                    RentalStatusEnum.PENDING_INSURANCE}));
                break;
            case PENDING:
                rentalsSingle = repository.getRentalsByStatus(CollectionsKt.listOf(new RentalStatusEnum[]{
                    RentalStatusEnum.APPLIED,
                    RentalStatusEnum.APPLIED_NOT_VERIFIED}));
                break;
            case PAST:
                rentalsSingle = repository.getRentalsByStatus(CollectionsKt.listOf(
                    RentalStatusEnum.COMPLETED));
                break;
            // Unreachable while ScreenType has only these three constants.
            default:
                return;
        }
        
        // Results are observed on the main thread, which is why handleRentalsLoaded may use
        // setValue. The loading flags use postValue, which works from any thread.
        DisposableKt.addTo(SubscribersKt.subscribeBy(rentalsSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(d -> {
                // The spinner turns on and the rental info card is hidden while the request is in
                // flight.
                isLoading.postValue(true);
                isRentalInfoVisible.postValue(false);
            })
            .doFinally(() -> {
                // doFinally runs after success, after error and on disposal, so both spinners stop
                // in every outcome.
                isLoading.postValue(false);
                isRefreshing.postValue(false);
            }),
            error -> {
                // Errors go to handleError, which only shows a toast and leaves the current list
                // as it is.
                handleError(error);
                return Unit.INSTANCE;
            },
            rentalList -> {
                // A successful result replaces the list rather than adding to it.
                handleRentalsLoaded(rentalList);
                return Unit.INSTANCE;
            }
        ), disposables);
    }

    /**
     * Loads the next page of the current filter (the repository keeps the cursor) and appends it
     * to the list; after the last page the repository answers with an empty list.
     */
    public final void loadMoreRentals() {
        // No status filter is passed here, and the info card is not hidden while loading.
        // RentalsLoadedHandler merges the result into rentals, and RentalErrorHandler shows the
        // toast.
        DisposableKt.addTo(SubscribersKt.subscribeBy(repository.getRentals()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> isLoading.postValue(true))
                .doFinally(new ResetLoadingRunnable(this)),
            new RentalErrorHandler(this),
            new RentalsLoadedHandler(this)
        ), disposables);
    }
    
    // Handle loaded rentals
    private void handleRentalsLoaded(List<Rental> rentalList) {
        // Обновляем список через LiveData
        rentals.setValue(
            CollectionsKt.sortedWith(
                rentalList,
                (Comparator) RentalStatusUtils.sortComparator.getValue()
            )
        );
        
        // Emptiness is judged on the raw result, which has the same size as the sorted copy just
        // published.
        isListEmpty.setValue(rentalList.isEmpty());
        
        // Обновить UI на основе первого rental
        if (!rentalList.isEmpty()) {
            // Reads the sorted list back, so the overview describes the rental that sorts first,
            // not the first one in the raw result.
            List<Rental> currentList = rentals.getValue();
            Rental firstRental = currentList != null && !currentList.isEmpty() 
                ? currentList.get(0) 
                : null;
            if (firstRental != null) {
                updateRentalOverview(this, firstRental);
            }
            // Reached only for a non-empty result; an empty one leaves the card hidden from the
            // subscribe step.
            isRentalInfoVisible.setValue(true);
        }
    }
    
    // Update overview based on rental status
    public static final void updateRentalOverview(RentalOverviewViewModel viewModel, Rental rental) {
        // Static and taking the view model explicitly, so RentalsLoadedHandler can reuse it. This
        // line records which rental the overview now describes.
        viewModel.currentRental = rental;
        
        // Calculate time difference
        long returnTime = rental.getReturnDate() != null ? 
            rental.getReturnDate().getTime() : System.currentTimeMillis();
        // Absolute distance between now and the return date, so overdue and upcoming rentals both
        // give a positive value. For example, a return date two days ago and one two days ahead
        // both give 172,800,000 ms. A missing return date gives about 0.
        long timeDiff = Math.abs(
            returnTime - 
            System.currentTimeMillis()
        );
        
        // Update UI based on status
        RentalStatus status = rental.getStatus();
        
        // A null status throws NullPointerException here. Every branch sets the colour, title,
        // description, icon and action text, so nothing from a previously shown rental survives.
        switch (status) {
            case LATE:
                viewModel.statusColor.setValue(viewModel.resources.getColor(R.color.red_ff4c5f));
                
                // StringsKt.replace with ignoreCase false replaces each exact $(time) occurrence
                // with the formatted duration.
                viewModel.overviewTitle.setValue(
                    StringsKt.replace(
                        viewModel.overviewTexts.getOverview_title_late(),
                        "$(time)",
                        TimeFormatter.formatDuration(timeDiff, viewModel.resources),
                        false
                    )
                );
                
                // Both $(numDays) and $(fullDays) in the late description receive this same
                // lower-cased day count.
                String fullDays = TimeFormatter.formatDays(timeDiff, viewModel.resources).toLowerCase();
                viewModel.overviewDescription.setValue(
                    StringsKt.replace(
                        StringsKt.replace(
                            viewModel.overviewTexts.getOverview_description_late(),
                            "$(numDays)",
                            fullDays,
                            false
                        ),
                        "$(fullDays)",
                        fullDays,
                        false
                    )
                );
                
                viewModel.statusIcon.setValue(R.drawable.ic_circle_warn);
                viewModel.actionTitle.setValue(viewModel.overviewTexts.getExtend_rental_title());
                break;
                
            case QUASILATE:
                viewModel.statusColor.setValue(viewModel.resources.getColor(R.color.orange_fc6346));
                // The quasilate title is used as is; only the description carries the day count.
                viewModel.overviewTitle.setValue(viewModel.overviewTexts.getOverview_title_quasilate());
                
                String daysQuasilate = TimeFormatter.formatDays(timeDiff, viewModel.resources).toLowerCase();
                viewModel.overviewDescription.setValue(
                    StringsKt.replace(
                        viewModel.overviewTexts.getOverview_description_quasilate(),
                        "$(numDays)",
                        daysQuasilate,
                        false
                    )
                );
                
                viewModel.statusIcon.setValue(R.drawable.ic_circle_warn);
                viewModel.actionTitle.setValue(viewModel.overviewTexts.getExtend_rental_title());
                break;
                
            case ACTIVE:
                // Not lower-cased, unlike the LATE and QUASILATE branches.
                String daysActive = TimeFormatter.formatDays(timeDiff, viewModel.resources);
                Date returnDate = rental.getReturnDate();
                // $(day) becomes the return date in the default locale with the pattern MMM d,
                // yyyy, or the literal word time when there is no return date.
                String returnDateStr = returnDate != null 
                    ? new SimpleDateFormat("MMM d, yyyy").format(returnDate)
                    : "time";
                    
                viewModel.statusColor.setValue(viewModel.resources.getColor(R.color.green_00dbb9));
                viewModel.overviewTitle.setValue(
                    StringsKt.replace(
                        viewModel.overviewTexts.getOverview_title_active(),
                        "$(time)",
                        TimeFormatter.formatDuration(timeDiff, viewModel.resources),
                        false
                    )
                );
                
                viewModel.overviewDescription.setValue(
                    StringsKt.replace(
                        StringsKt.replace(
                            viewModel.overviewTexts.getOverview_description_active(),
                            "$(numDays)",
                            daysActive,
                            false
                        ),
                        "$(day)",
                        returnDateStr,
                        false
                    )
                );
                
                viewModel.statusIcon.setValue(R.drawable.ic_circle_check);
                viewModel.actionTitle.setValue(viewModel.overviewTexts.getExtend_rental_title());
                break;
                
            case PENDING_PICKUP:
                Date pickupDate = rental.getReturnDate();
                String dateStr = pickupDate != null 
                    ? new SimpleDateFormat("MMM d, yyyy").format(pickupDate)
                    : "";
                String timeStr = pickupDate != null 
                    ? new SimpleDateFormat("hh:mm a").format(pickupDate)
                    : "";
                    
                viewModel.statusColor.setValue(viewModel.resources.getColor(R.color.green_00dbb9));
                // Pickup title and description are shown without any placeholder substitution.
                viewModel.overviewTitle.setValue(viewModel.overviewTexts.getOverview_title_p_pickup());
                viewModel.overviewDescription.setValue(viewModel.overviewTexts.getOverview_description_p_pickup());
                viewModel.statusIcon.setValue(R.drawable.ic_circle_check);
                viewModel.actionTitle.setValue(viewModel.overviewTexts.getContact_owner_title());
                break;
                
            case PENDING_INSURANCE:
                // Pending insurance uses the grey colour and a contact-support action instead of
                // extend.
                viewModel.statusColor.setValue(viewModel.resources.getColor(R.color.grey_acb6c8));
                viewModel.overviewTitle.setValue(viewModel.overviewTexts.getOverview_title_p_insurance());
                viewModel.overviewDescription.setValue(viewModel.overviewTexts.getOverview_description_p_insurance());
                viewModel.statusIcon.setValue(R.drawable.ic_circle_check);
                viewModel.actionTitle.setValue(viewModel.overviewTexts.getContact_support_title());
                break;
                
            case APPLIED:
            case APPLIED_NOT_VERIFIED:
                // Texts depend on the driver's background check status
                
                switch (viewModel.bgcStatus) {
                    // APPLIED, UNRESPONSIVE and REJECTED background checks get the not-verified
                    // texts and a check-status action.
                    case APPLIED:
                    case UNRESPONSIVE:
                    case REJECTED:
                        viewModel.statusColor.setValue(viewModel.resources.getColor(R.color.grey_acb6c8));
                        viewModel.overviewTitle.setValue(viewModel.overviewTexts.getOverview_title_not_verified());
                        viewModel.overviewDescription.setValue(viewModel.overviewTexts.getOverview_description_applied_not_verified());
                        viewModel.statusIcon.setValue(R.drawable.ic_clock_rotating);
                        viewModel.actionTitle.setValue(viewModel.overviewTexts.getCheck_status_title());
                        break;
                        
                    // Any other background check status gets the applied texts and a
                    // request-more-rentals action.
                    default:
                        viewModel.statusColor.setValue(viewModel.resources.getColor(R.color.grey_acb6c8));
                        viewModel.overviewTitle.setValue(viewModel.overviewTexts.getOverview_title_applied());
                        viewModel.overviewDescription.setValue(viewModel.overviewTexts.getOverview_description_applied());
                        viewModel.statusIcon.setValue(R.drawable.ic_clock_rotating);
                        viewModel.actionTitle.setValue(viewModel.overviewTexts.getRequest_more_rentals_title());
                        break;
                }
                // Without this break, control would fall into the COMPLETED case and overwrite all
                // five fields.
                break;
                
            case COMPLETED:
                // Completed rentals use fixed texts and the same request-more-rentals action as
                // applied ones.
                viewModel.statusColor.setValue(viewModel.resources.getColor(R.color.green_00dbb9));
                viewModel.overviewTitle.setValue(viewModel.overviewTexts.getOverview_title_completed());
                viewModel.overviewDescription.setValue(viewModel.overviewTexts.getOverview_description_completed());
                viewModel.statusIcon.setValue(R.drawable.ic_circle_check);
                viewModel.actionTitle.setValue(viewModel.overviewTexts.getRequest_more_rentals_title());
                break;
                
            default:
                // Any other status is shown like a late rental
                String daysDefault = TimeFormatter.formatDays(timeDiff, viewModel.resources);
                // Same texts as LATE, but here the day count is not lower-cased.
                viewModel.statusColor.setValue(viewModel.resources.getColor(R.color.red_ff4c5f));
                viewModel.overviewTitle.setValue(
                    StringsKt.replace(
                        viewModel.overviewTexts.getOverview_title_late(),
                        "$(time)",
                        TimeFormatter.formatDuration(timeDiff, viewModel.resources),
                        false
                    )
                );
                viewModel.overviewDescription.setValue(
                    StringsKt.replace(
                        StringsKt.replace(
                            viewModel.overviewTexts.getOverview_description_late(),
                            "$(numDays)",
                            daysDefault,
                            false
                        ),
                        "$(fullDays)",
                        daysDefault,
                        false
                    )
                );
                viewModel.statusIcon.setValue(R.drawable.ic_circle_warn);
                viewModel.actionTitle.setValue(viewModel.overviewTexts.getExtend_rental_title());
                break;
        }
    }
    
    // Error handling через ToastNotifier
    private void handleError(Throwable error) {
        // Same decision as RentalErrorHandler. A RentalException shows its own message, or an
        // empty string when it has none; anything else shows the generic something_wrong text.
        String message;
        if (error instanceof RentalException) {
            message = error.getMessage();
            notifier.showError(message != null ? message : "");
        } else {
            message = resources.getString(R.string.something_wrong);
            notifier.showError(message);
        }
    }
    
    /**
     * The status switch map of the action button (RentalStatusBinding.onStatusAction): 1-3 extend
     * (active, quasilate, late), 4 call the owner (pending pickup), 5 contact support (pending
     * insurance), 6-7 applied (verification status or search), 8 completed (search).
     */
    public static final class StatusMappings {
        /**
         * Indexed by ordinal and sized to every RentalStatus constant; statuses not assigned below
         * keep the default 0.
         */
        public static final int[] $SwitchMap$RentalStatus = new int[RentalStatus.values().length];

        static {
            $SwitchMap$RentalStatus[RentalStatus.ACTIVE.ordinal()] = 1;
            $SwitchMap$RentalStatus[RentalStatus.QUASILATE.ordinal()] = 2;
            $SwitchMap$RentalStatus[RentalStatus.LATE.ordinal()] = 3;
            $SwitchMap$RentalStatus[RentalStatus.PENDING_PICKUP.ordinal()] = 4;
            $SwitchMap$RentalStatus[RentalStatus.PENDING_INSURANCE.ordinal()] = 5;
            $SwitchMap$RentalStatus[RentalStatus.APPLIED.ordinal()] = 6;
            $SwitchMap$RentalStatus[RentalStatus.APPLIED_NOT_VERIFIED.ordinal()] = 7;
            $SwitchMap$RentalStatus[RentalStatus.COMPLETED.ordinal()] = 8;
        }
    }
}
