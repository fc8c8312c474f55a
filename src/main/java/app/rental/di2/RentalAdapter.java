/*
 * Binds a list of Rental objects into item_rental rows of a RecyclerView and routes taps on them.
 * onCreateViewHolder inflates a row and wraps it in RentalViewHolder, whose child views are found
 * lazily. onBindViewHolder fills the car, rate, miles and owner fields. It then picks the detail
 * and action text, colour, font and click handler from the rental status, and for applied rentals
 * also from the adapter-wide driver verification status. Last, it loads both photos with Glide.
 * The rentals list and two lazily built date formats are shared by all rows.
 */
package app.rental.di2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.Utils;
import androidx.recyclerview.widget.RecyclerView;

import app.driver.DriverVerificationStatus;
import app.ui.callbacks4.ProfileClickListener;
import app.ui.callbacks4.RentalClickListener;
import app.ui.widget.ToastNotifier;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.PriceFormatter;
import com.welvolin.rentals.model.Rental;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.hyrecarandroid.R;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kotlin.LazyKt;
import kotlin.Lazy;

import navigation.RemoteConfigSource;

import rental.navigation.RentalNavigator;

import kotlin.jvm.internal.Intrinsics;

import rentalstatus.RentalStatus;

import config.ConcatHelper;

import text.ScreenTracker;

import timeformat.TimeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class RentalAdapter extends RecyclerView.Adapter {

    /**
     * Source of every string, plural and colour used while binding, and of the error text shown by
     * handleExtend.
     */
    public final Resources res;
    public final Context context;
    /**
     * Fixed at construction and read for every APPLIED or APPLIED_NOT_VERIFIED row, so all such
     * rows take the same verification branch.
     */
    public final DriverVerificationStatus bgcStatus;
    /**
     * Opens the car details and the car return flow from handleExtend, and handles the row tap
     * made through RentalItemClickListener.
     */
    public final RentalNavigator rentalActions;
    public final ToastNotifier notifier;
    public final RemoteConfigSource session;
    /**
     * Starts empty. getItemCount reports its size, and onBindViewHolder casts each element to
     * Rental, so it must hold only Rental objects.
     */
    public final ArrayList rentals;
    /**
     * Long weekday-and-time format, read only when binding an ACTIVE row's return time.
     */
    public final Lazy timeFormat$delegate;
    public final Lazy dateFormat$delegate;
    public final ImageConfigRemote imageConfig;

    {
        // The instance initializer runs before the constructor body. Neither SimpleDateFormat is
        // created until its Lazy is first read, and after that each one is reused for all rows.
        timeFormat$delegate = LazyKt.lazy(LongDateFormatInitializer.INSTANCE);
        dateFormat$delegate = LazyKt.lazy(ShortDateFormatInitializer.INSTANCE);
    }

    public RentalAdapter(Resources res, Context context, DriverVerificationStatus bgcStatus, RentalNavigator navigator,
                         ToastNotifier notifier, RemoteConfigSource reacherApi) {
        // Only bgcStatus is null-checked; the other arguments are stored as given.
        Intrinsics.checkNotNullParameter(bgcStatus, "bgcStatus");
        this.res = res;
        this.context = context;
        this.bgcStatus = bgcStatus;
        this.rentalActions = navigator;
        this.notifier = notifier;
        this.session = reacherApi;
        // The image config is read from the remote config once here and kept for every later bind.
        // It supplies the URL prefix for both photos.
        this.imageConfig = ConcatHelper.getImageConfig(reacherApi);
        this.rentals = new ArrayList();
    }

    /**
     * Reached from RentalActionListener, and chooses one of three outcomes. A completed rental
     * reopens its car details, an extendable rental opens the return flow with a day count, and
     * any other rental shows the disallow_extend error.
     */
    public final void handleExtend(Rental rental) {
        if (rental.getStatus() == RentalStatus.COMPLETED) {
            rentalActions.openCarDetails(rental.getCarId());
        } else if (Intrinsics.areEqual(rental.getAllowExtend(), true)) {
            Date returnDate = rental.getReturnDate();
            // A null return date counts as now. Math.abs also turns a past date into a positive
            // gap.
            long timeDiff = Math.abs((returnDate == null ? System.currentTimeMillis() : returnDate.getTime()) - System.currentTimeMillis());
            // Whole days until the return date, counting the current day.
            int days = (int) (timeDiff / 86400000 + 1);
            // Example: a return date 36 hours away gives 129,600,000 ms. Integer division by
            // 86,400,000 yields 1, and adding 1 makes 2 days. A date 36 hours past also gives 2,
            // and a null date gives 1.
            rentalActions.openCarReturn(rental.getId(), rental.getCarId(), days);
        } else {
            String string = this.res.getString(R.string.disallow_extend);
            Intrinsics.checkNotNullExpressionValue(string, "res.getString(R.string.disallow_extend)");
            this.notifier.showError(string);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only RentalViewHolder rows.
        RentalViewHolder viewHolder = (RentalViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // position must be below rentals.size(), the count getItemCount reports to RecyclerView.
        Rental rental = (Rental) this.rentals.get(position);
        Object obj = viewHolder.carTitleLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "<get-carTitle>(...)");
        TextView textView = (TextView) obj;
        String carMake = rental.getCarMake();
        // The title view shows only the car make.
        HeapInternal.suppress_android_widget_TextView_setText(textView, carMake);

        obj = viewHolder.rentRateLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "<get-rentRate>(...)");
        textView = (TextView) obj;

        Object[] arr = new Object[1];
        Integer ratePerDay = rental.getRatePerDay();
        String formatted;
        // A null daily rate passes an empty string as the rate_per_day argument instead of a
        // formatted price.
        arr[0] = (formatted = ratePerDay != null ? PriceFormatter.getDisplayPrice(ratePerDay) : null) != null ? formatted : "";
        String rate = res.getString(R.string.rate_per_day, arr);
        HeapInternal.suppress_android_widget_TextView_setText(textView, (CharSequence) rate);

        obj = viewHolder.detailLazy.getValue();
        // detailLazy resolves R.id.milePerDay through MilePerDayViewLookup, so this view gets the
        // miles label.
        Intrinsics.checkNotNullExpressionValue(obj, "<get-milePerDay>(...)");
        textView = (TextView) obj;

        Resources resources = this.res;
        Integer milePerDay = rental.getMilePerDay();
        // quantity chooses the plural form, and the formatted argument supplies the number shown.
        // A null milePerDay gives quantity 0 with the text 0. A value of 1 gives quantity 1, so
        // the singular form is used.
        int quantity = milePerDay != null ? milePerDay : 0;
        Object[] arra = new Object[1];
        milePerDay = rental.getMilePerDay();
        arra[0] = (formatted = milePerDay != null ? PriceFormatter.formatMiles(milePerDay) : null) != null ? formatted : "0";
        String amile = resources.getQuantityString(R.plurals.mile_per_day, quantity, arra);
        HeapInternal.suppress_android_widget_TextView_setText(textView, (CharSequence) amile);

        obj = viewHolder.ownerImageLazy.getValue();
        // ownerImageLazy resolves the R.id.ownerName TextView, so it receives the owner name.
        Intrinsics.checkNotNullExpressionValue(obj, "<get-ownerName>(...)");
        textView = (TextView) obj;
        String ownerName = rental.getOwnerName();
        HeapInternal.suppress_android_widget_TextView_setText(textView, ownerName);
        Date returnAt = rental.getReturnDate();
        // Absolute gap between the return date and now, near zero when the date is null. The
        // pickup, active and late branches format it as a duration, so an overdue rental shows how
        // long it is overdue.
        long untilReturn = Math.abs((returnAt == null ? System.currentTimeMillis() : returnAt.getTime()) - System.currentTimeMillis());
        Date pickUpAt = rental.getPickupDate();
        // The pickup offset is computed but not used.
        Math.abs((pickUpAt == null ? 0L : pickUpAt.getTime()) - System.currentTimeMillis());
        // createdAt is dereferenced for every row, not only for applied ones, so each bound rental
        // needs a creation date.
        Date createdAt = rental.getCreatedAt();
        // Requests expire one day after they were created.
        long untilExpiry = Math.abs(createdAt.getTime() + 24 * 60 * 60 * 1000 - System.currentTimeMillis());
        // typeface1 is the bold font and typeface2 the regular one; both are loaded on each bind.
        Typeface typeface1 = ResourcesCompat.getFont(this.context, R.font.proxima_nova_bold);
        Typeface typeface2 = ResourcesCompat.getFont(this.context, R.font.proxima_nova_regular);

        RentalStatus status = rental.getStatus();
        // setClickable(false) must follow setOnClickListener(null), because
        // View.setOnClickListener marks the view clickable even for a null listener. Branches that
        // add a listener make it clickable again.
        viewHolder.getActionView().setOnClickListener(null);
        viewHolder.getActionView().setClickable(false);
        viewHolder.getDetailView().setTypeface(typeface2, Typeface.NORMAL);
        viewHolder.getActionView().setTypeface(typeface2, Typeface.NORMAL);
        // Statuses not listed below keep whatever text the recycled row last had.
        switch (status) {
            case APPLIED_NOT_VERIFIED:
            case APPLIED:
                // The branch depends on the adapter's verification status, not on anything in this
                // rental.
                DriverVerificationStatus verificationStatus = this.bgcStatus;
                switch (verificationStatus) {
                    // A verified driver sees the request date and a lower-cased countdown to
                    // expiry, and the action view stays unclickable.
                    case VERIFIED: {
                        TextView detailView = viewHolder.getDetailView();
                        Date requestDate = rental.getCreatedAt();
                        String str = getDateFormat().format(requestDate);
                        Resources textRes = this.res;
                        Intrinsics.checkNotNullExpressionValue(str, "it");
                        HeapInternal.suppress_android_widget_TextView_setText(detailView, ScreenTracker.getSpannedString(textRes,
                                R.string.request_sent, str));
                        viewHolder.getDetailView().setTextColor(this.res.getColor(R.color.black_2b4151));
                        TextView actionView = viewHolder.getActionView();
                        String expiresIn = TimeFormatter.formatDuration(untilExpiry, this.res).toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(expiresIn, "this as java.lang.String).toLowerCase()");
                        HeapInternal.suppress_android_widget_TextView_setText(actionView, ScreenTracker.getSpannedString(this.res,
                                R.string.expires_in, expiresIn));
                        break;
                    }

                    // Any other verification status shows the pickup date and the pending_bgc
                    // message.
                    default: {
                        TextView detailView = viewHolder.getDetailView();
                        Date requestDate = rental.getPickupDate();
                        // A missing pickup date shows as an empty string, since SimpleDateFormat
                        // throws on null.
                        String str = requestDate != null ? getDateFormat().format(requestDate) : "";
                        Resources textRes = this.res;
                        Intrinsics.checkNotNullExpressionValue(str, "it");
                        HeapInternal.suppress_android_widget_TextView_setText(detailView, ScreenTracker.getSpannedString(textRes,
                                R.string.request_start, str));
                        viewHolder.getDetailView().setTextColor(this.res.getColor(R.color.black_2b4151));
                        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.getActionView(),
                                this.res.getString(R.string.pending_bgc));
                        break;
                    }
                }

                break;

            // Insurance generation shows the same message in both views, bold in the action view,
            // with no click handler.
            case PENDING_INSURANCE:
                HeapInternal.suppress_android_widget_TextView_setText(viewHolder.getDetailView(),
                        this.res.getString(R.string.generating_insurance));
                viewHolder.getDetailView().setTextColor(this.res.getColor(R.color.black_2b4151));
                viewHolder.getDetailView().setTypeface(typeface2, Typeface.NORMAL);
                HeapInternal.suppress_android_widget_TextView_setText(viewHolder.getActionView(),
                        this.res.getString(R.string.generating_insurance));
                // Both views are reset to normal before the status branches.
                viewHolder.getActionView().setTypeface(typeface1, Typeface.BOLD);
                break;

            // A rental awaiting pickup shows the time until return and a bold contact_owner
            // action.
            case PENDING_PICKUP: {
                TextView detailView = viewHolder.getDetailView();
                String str2 = TimeFormatter.formatDuration(untilReturn, this.res).toLowerCase();
                Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String).toLowerCase()");
                HeapInternal.suppress_android_widget_TextView_setText(detailView, ScreenTracker.getSpannedString(this.res,
                        R.string.item_active_duration, str2));
                viewHolder.getDetailView().setTextColor(this.res.getColor(R.color.black_2b4151));
                HeapInternal.suppress_android_widget_TextView_setText(viewHolder.getActionView(),
                        this.res.getString(R.string.contact_owner));
                viewHolder.getActionView().setTypeface(typeface1, Typeface.BOLD);
                // The action click is set only in the pickup, completed and late branches.
                // Other statuses have it cleared before the switch.
                viewHolder.getActionView().setOnClickListener(new ProfileClickListener(this, 2));
                break;
            }

            case COMPLETED: {
                TextView detailView = viewHolder.getDetailView();
                Date dropOffAt = rental.getDropOffAt();
                // dropOffAt is formatted without a null check, so a completed rental must carry a
                // drop-off date.
                String str = getDateFormat().format(dropOffAt);
                Resources textRes = this.res;
                Intrinsics.checkNotNullExpressionValue(str, "it");
                HeapInternal.suppress_android_widget_TextView_setText(detailView, ScreenTracker.getSpannedString(textRes,
                        R.string.return_at, str));
                viewHolder.getDetailView().setTextColor(this.res.getColor(R.color.black_2b4151));
                HeapInternal.suppress_android_widget_TextView_setText(viewHolder.getActionView(),
                        this.res.getString(R.string.request_again));
                // RentalActionListener calls handleExtend, which for this COMPLETED rental opens
                // the car details.
                viewHolder.getActionView().setOnClickListener(new RentalActionListener(this, rental));
                break;
            }

            // An active rental shows the time until return. The action view shows the long-format
            // return time, or stays empty when there is no return date.
            case ACTIVE: {
                TextView detailView = viewHolder.getDetailView();
                String str3 = TimeFormatter.formatDuration(untilReturn, this.res).toLowerCase();
                Intrinsics.checkNotNullExpressionValue(str3, "this as java.lang.String).toLowerCase()");
                HeapInternal.suppress_android_widget_TextView_setText(detailView, ScreenTracker.getSpannedString(this.res,
                        R.string.item_active_duration, str3));
                viewHolder.getDetailView().setTextColor(this.res.getColor(R.color.black_2b4151));
                TextView actionView = viewHolder.getActionView();
                Date returnDate = rental.getReturnDate();
                CharSequence time = "";
                if (returnDate != null) {
                    String s = ((SimpleDateFormat) this.timeFormat$delegate.getValue()).format(returnDate);
                    if (s != null) {
                        time = ScreenTracker.getSpannedString(this.res, R.string.item_active_return, s);
                    }
                }
                HeapInternal.suppress_android_widget_TextView_setText(actionView, time);
                break;
            }

            // Late and quasi-late rentals share red bold detail text with the late duration, and a
            // bold extend_rental action handled by RentalClickListener.
            case QUASILATE:
            case LATE: {
                TextView detailView = viewHolder.getDetailView();
                String s1 = TimeFormatter.formatDuration(untilReturn, this.res).toLowerCase();
                Intrinsics.checkNotNullExpressionValue(s1, "this as java.lang.String).toLowerCase()");
                String result = this.res.getString(R.string.item_late_duration, s1);
                HeapInternal.suppress_android_widget_TextView_setText(detailView, result);

                viewHolder.getDetailView().setTextColor(this.res.getColor(R.color.red_ff4c5f));
                viewHolder.getDetailView().setTypeface(typeface1, Typeface.BOLD);

                HeapInternal.suppress_android_widget_TextView_setText(viewHolder.getActionView(),
                        this.res.getString(R.string.extend_rental));
                viewHolder.getActionView().setTypeface(typeface1, Typeface.BOLD);
                viewHolder.getActionView().setOnClickListener(new RentalClickListener(this, rental, 1));
                break;
            }

            default:
                break;
        }

        // actionImageLazy resolves the R.id.carImg ImageView, which receives the car photo.
        obj = viewHolder.actionImageLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "<get-carImage>(...)");
        ImageView imageView = (ImageView) obj;

        // The car URL joins the rental's image with the small listing preset and the remote
        // default prefix. The placeholder shows while the image loads.
        String imgUrl = ImageUrlKt.imageUrl(rental.getCarImg(), ImagePreset.SMALL_LISTING_IMAGE, imageConfig.getDefault_prefix());
        RequestBuilder load = (RequestBuilder) Glide.with(imageView).load(imgUrl).placeholder(R.drawable.bg_car_photo_rental);
        // The corner radii are 4 and 15, converted by Utils.dpToPx.
        RequestBuilder circleCrop = (RequestBuilder) load.transform(new CenterCrop(), new RoundedCorners(Utils.dpToPx(4)));
        // Reads the same Lazy as above, so the request loads into the view that Glide.with was
        // given.
        Object carImage = viewHolder.actionImageLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(carImage, "<get-carImage>(...)");
        circleCrop.into((ImageView) carImage);

        // mileLazy resolves the R.id.ownerImg ImageView, which receives the owner photo.
        obj = viewHolder.mileLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "<get-ownerImg>(...)");
        imageView = (ImageView) obj;
        imgUrl = ImageUrlKt.imageUrl(rental.getOwnerImg(), ImagePreset.LISTING_OWNER_IMAGE, imageConfig.getDefault_prefix());
        RequestBuilder ownerRequest = (RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(imgUrl)
                .placeholder(R.drawable.img_profile)).transform(new CenterCrop(),
                new RoundedCorners(Utils.dpToPx(15)));
        Object ownerImage = viewHolder.mileLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(ownerImage, "<get-ownerImg>(...)");
        ownerRequest.into((ImageView) ownerImage);

        // The row listener is replaced on every bind, so a recycled row opens the rental it now
        // shows.
        viewHolder.itemView.setOnClickListener(new RentalItemClickListener(this, rental));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // There is a single row layout, so viewType is unused. attachToRoot is false because
        // RecyclerView adds the row itself, and the parent is still passed so the row gets layout
        // params from it.
        View view = inflater.inflate(R.layout.item_rental, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new RentalViewHolder(view);
    }

    /**
     * The short format is created on the first call and shared by all rows.
     */
    public final SimpleDateFormat getDateFormat() {
        return (SimpleDateFormat)this.dateFormat$delegate.getValue();
    }

    @Override
    public final int getItemCount() {
        return this.rentals.size();
    }


    /**
     * Holds one row. Each Lazy runs its lookup on first read and keeps the view, so later binds of
     * a recycled row skip findViewById.
     */
    public static final class RentalViewHolder extends RecyclerView.ViewHolder {

        public final Lazy actionImageLazy;
        public final Lazy carTitleLazy;
        public final Lazy rentRateLazy;
        public final Lazy detailLazy;
        public final Lazy mileLazy;
        public final Lazy ownerImageLazy;
        public final Lazy ownerNameLazy;
        public final Lazy actionLazy;

        public RentalViewHolder(View view) {
            super(view);
            this.actionImageLazy = LazyKt.lazy(new CarImageViewLookup(view));
            this.carTitleLazy = LazyKt.lazy(new CarTitleViewLookup(view));
            this.rentRateLazy = LazyKt.lazy(new RentRateViewLookup(view));
            // Resolves R.id.milePerDay.
            this.detailLazy = LazyKt.lazy(new MilePerDayViewLookup(view));
            // Resolves R.id.ownerImg.
            this.mileLazy = LazyKt.lazy(new OwnerImageViewLookup(view));
            // Resolves R.id.ownerName.
            this.ownerImageLazy = LazyKt.lazy(new OwnerNameViewLookup(view));
            // Resolves R.id.detail and backs getDetailView.
            this.ownerNameLazy = LazyKt.lazy(new DetailViewLookup(view));
            this.actionLazy = LazyKt.lazy(new ActionViewLookup(view));
        }

        /**
         * Fails at the Intrinsics check if the row layout has no R.id.action view.
         */
        public final TextView getActionView() {
            Object value = this.actionLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-action>(...)");
            return (TextView)value;
        }

        /**
         * Reads ownerNameLazy, which resolves R.id.detail, and fails if that view is missing.
         */
        public final TextView getDetailView() {
            Object substance = this.ownerNameLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(substance, "<get-detail>(...)");
            return (TextView)substance;
        }

    }
}
