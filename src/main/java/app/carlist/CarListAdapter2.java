/*
 * Fills car-listing cards in a RecyclerView from a list of cars the adapter owns, plus an optional
 * search location that is set from outside through a public field. onCreateViewHolder inflates one
 * card per row. CarViewHolder finds each child view the first time it is asked for, then reuses
 * it. onBindViewHolder reads the car at a position and copies its texts, badges, distance and
 * click listeners into the card, using display texts and thresholds from the shared view model. It
 * then starts Glide loads for the car and owner photos. After any change to cars, a notify call is
 * needed so rows rebind.
 */
package app.carlist;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.events.ClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.explore_car.data.models.CarInfoKt;
import com.welvolin.profile.PriceFormatter;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.GeoLoc;
import explore.map.ExploreCarsViewModel;
import app.map.CalendarMath;

import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CarListAdapter2 extends RecyclerView.Adapter<CarListAdapter2.CarViewHolder> {

    /**
     * Read only at bind time, so a new value shows only in rows bound after it is set; while it is
     * null the distance line is left as it was.
     */
    public GeoLoc location;

    public final ExploreCarsViewModel viewModel;
    public final Resources resources;
    /**
     * Backing data indexed by adapter position; getItemCount reports its size, so changes must be
     * paired with a notify call before the list lays out again.
     */
    public final ArrayList<CarInfo> cars;

    public CarListAdapter2(ExploreCarsViewModel viewModel, Resources resources) {
        this.viewModel = viewModel;
        this.resources = resources;

        cars = new ArrayList<>();
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing the parent
        // still gives the card's root its layout params.
        View carView = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.card_explore_car, viewGroup, false);
        return new CarViewHolder(carView);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int i) {
        // The position must be below cars.size(); an index out of range throws
        // IndexOutOfBoundsException.
        CarInfo carInfo = cars.get(i);

        TextView yearTV = holder.getYearText();
        // A null year shows as empty text rather than the word null.
        yearTV.setText(carInfo.getYear() != null ? carInfo.getYear() : "");
        TextView carModelTV = holder.getCarModel();
        carModelTV.setText(carInfo.getMake() + " " + carInfo.getModel());
        TextView timeUnitTV = holder.getTimeUnit();
        timeUnitTV.setText(viewModel.exploreListRemote.getPer_day_text());
        TextView priceTV = holder.getRentRate();
        Integer dailyPriceInCents = carInfo.getDailyPriceInCents();
        // A missing price leaves an empty argument in the rent_per_day template instead of
        // skipping the line.
        String price = dailyPriceInCents == null ? null : PriceFormatter.formatPrice(dailyPriceInCents);
        priceTV.setText(resources.getString(
            R.string.rent_per_day,
            price == null ? "" : price
        ));
        GeoLoc geoLoc = location;
        if (geoLoc != null) {
            GeoLoc carLoc = carInfo.getGeoLoc();
            // Without a car location the distance falls back to 1000
            int distance = 1000;
            if (carLoc != null) {
                // Meters are converted to whole miles, truncated, so anything under one mile gives
                // 0 and shows the close-distance text; 2.5 miles gives 2.
                distance = (int) (CalendarMath.distanceMeters(geoLoc, carLoc) / 1609.344);
            }
            // The distance is passed twice: once to choose the plural form and once as the format
            // argument. For example, 5000 m is about 3.1 miles, which gives 3 and the "3" form; a
            // car with no location shows the 1000 fallback through the same plural path.
            if (distance < 1) {
                TextView nearByTV = holder.getNearBy();
                nearByTV.setText(viewModel.exploreListRemote
                        .getClose_distance_default_text());
            } else {
                TextView textView_distance = holder.getNearBy();
                textView_distance.setText(resources.getQuantityString(R.plurals.milesAway, distance, Integer.valueOf(distance)));
            }
        }
        TextView ownerNameTV = holder.getOwnerName();
        ownerNameTV.setText(CarInfoKt.getFormattedOwnerName(carInfo));
        TextView milesPerDay = holder.getMilesPerDay();
        Integer maxDailyMiles = carInfo.getMaxDailyMiles();
        String miles = maxDailyMiles == null ? null : PriceFormatter.formatMiles(maxDailyMiles);
        milesPerDay.setText(resources.getString(
            R.string.miles_per_day,
            miles == null ? "" : miles
        ));

        RatingBar ratingBar = holder.getRatingBar();
        // The rating is a fixed 5 for every car; no field of carInfo feeds it.
        ratingBar.setRating(5.0f);
        ImageView carPhoto = holder.getCarPhoto();
        // Listeners are replaced on every bind so a recycled card acts on the car it now shows,
        // not the one it showed before.
        carPhoto.setOnClickListener(new OwnerProfileClickListener(this, carInfo, 0));
        ImageView ownerPhoto = holder.getOwnerPhoto();
        ownerPhoto.setOnClickListener(new ClickListener(this, carInfo, 1));
        // The comparison is case-sensitive (ignoreCase false), and a null tier is not equal, so
        // the badge is hidden. When the driver is not elite, the badge's visibility is not
        // touched.
        if (viewModel.isEliteDriver) {
            TextView selectBadge = holder.getSelectBadge();
            selectBadge.setVisibility(
                kotlin.text.StringsKt.equals(carInfo.getTier(), "SELECT", false) ? View.VISIBLE : View.GONE
            );
        }

        // A missing creation time counts as epoch 0, which gives an age of tens of thousands of
        // days, so the new badge stays hidden unless the threshold is larger.
        long created_at = carInfo.getCreatedAt() == null ?
                0L : carInfo.getCreatedAt();

        // abs makes a creation time in the future count as an age too. Whole days are truncated,
        // so 36 hours gives 1.
        long currentMillis = Math.abs(System.currentTimeMillis() - created_at);
        long longDaysFromMillis = (currentMillis / (1000L * 60 * 60 * 24));
        long thresholdDays = (long) viewModel.exploreListRemote.getNewly_created_days();

        // With a threshold of 7, a car created 3 days ago gets the badge and one created 7 days
        // ago does not. Both branches set visibility because rows are recycled.
        if (longDaysFromMillis < thresholdDays) {
            LinearLayout carNewlyListedView = holder.getNewlyListedBadge();
            carNewlyListedView.setVisibility(View.VISIBLE);
            TextView carNewlyListedText = holder.getNewlyListedText();
            carNewlyListedText.setText(viewModel.exploreListRemote.getNewly_created_title());
        } else {
            LinearLayout carNewlyListedView = holder.getNewlyListedBadge();
            carNewlyListedView.setVisibility(View.GONE);
        }

        // Both branches set visibility so a recycled card cannot keep a badge from an earlier car.
        if (carInfo.isOwnerPro()) {
            holder.getProBadge().setText(viewModel.proOwnersRemote.getPro_text());
            holder.getProBadge().setVisibility(View.VISIBLE);
        } else {
            holder.getProBadge().setVisibility(View.GONE);
        }

        RequestManager glide = Glide.with(holder.itemView);
        String thumbnailUrl = carInfo.getThumbnailUrl();
        // The thumbnail is preferred, with the main photo used only when the thumbnail is null.
        String photo_url = thumbnailUrl == null ? carInfo.getMainPhoto() : thumbnailUrl;
        // The URL is built with the listing preset and the configured default prefix. The image is
        // center-cropped, with bg_car_photo shown until it loads. Glide's into replaces any
        // earlier request on the same ImageView, so a fast scroll does not leave old photos
        // behind.
        RequestBuilder placeholder = (RequestBuilder) glide.load(ImageUrlKt.imageUrl(photo_url, ImagePreset.LISTING_IMAGE, viewModel.imageConfigRemote.getDefault_prefix())).centerCrop();
        RequestBuilder cropCenter = (RequestBuilder) placeholder.placeholder(R.drawable.bg_car_photo);

        ImageView carPhoto_2 = holder.getCarPhoto();
        cropCenter.into(carPhoto_2);

        RequestManager ownerGlide = Glide.with(holder.itemView);

        // The owner photo follows the same steps with the owner preset and the same placeholder.
        RequestBuilder model = (RequestBuilder) ownerGlide.load(ImageUrlKt.imageUrl(carInfo.getProfilePhoto(), ImagePreset.LISTING_OWNER_IMAGE, viewModel.imageConfigRemote.getDefault_prefix())).centerCrop();
        RequestBuilder request = (RequestBuilder) model.placeholder(R.drawable.bg_car_photo);

        ImageView ownerPhoto_2 = holder.getOwnerPhoto();

        request.into(ownerPhoto_2);
    }

    /**
     * Gets item count.
     *
     * @return the number of cars.
     */
    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Each Lazy field wraps a finder whose findViewById runs on the first getter call only; later
     * calls return the cached view.
     */
    public static final class CarViewHolder extends RecyclerView.ViewHolder {
        public final Lazy yearText$delegate;
        public final Lazy carModel$delegate;
        public final Lazy timeUnit$delegate;
        public final Lazy rentRate$delegate;
        public final Lazy carPhoto$delegate;
        public final Lazy nearBy$delegate;
        public final Lazy milesPerDay$delegate;
        public final Lazy ownerName$delegate;
        public final Lazy ownerPhoto$delegate;
        public final Lazy ratingBar$delegate;
        public final Lazy selectBadge$delegate;
        public final Lazy newlyListedBadge$delegate;
        public final Lazy newlyListedText$delegate;
        public final Lazy proBadge$delegate;

        /**
         * Each getter casts the resolved view. A layout element of another type throws
         * ClassCastException on first access, not at construction.
         */
        public final TextView getProBadge() {
            Object res = proBadge$delegate.getValue();

            return (TextView) res;
        }

        TextView getOwnerName() {
            Object res = ownerName$delegate.getValue();

            return (TextView) res;
        }

        TextView getNewlyListedText() {
            Object res = newlyListedText$delegate.getValue();

            return (TextView) res;
        }

        LinearLayout getNewlyListedBadge() {
            Object res = newlyListedBadge$delegate.getValue();

            return (LinearLayout) res;
        }

        TextView getSelectBadge() {
            Object res = selectBadge$delegate.getValue();

            return (TextView) res;
        }

        RatingBar getRatingBar() {
            Object res = ratingBar$delegate.getValue();

            return (RatingBar) res;
        }

        ImageView getOwnerPhoto() {
            Object res = ownerPhoto$delegate.getValue();

            return (ImageView) res;
        }

        TextView getMilesPerDay() {
            Object res = milesPerDay$delegate.getValue();

            return (TextView) res;
        }

        TextView getNearBy() {
            Object res = nearBy$delegate.getValue();

            return (TextView) res;
        }

        ImageView getCarPhoto() {
            Object res = carPhoto$delegate.getValue();

            return (ImageView) res;
        }

        TextView getRentRate() {
            Object res = rentRate$delegate.getValue();

            return (TextView) res;
        }

        TextView getTimeUnit() {
            Object res = timeUnit$delegate.getValue();

            return (TextView) res;
        }

        TextView getCarModel() {
            Object res = carModel$delegate.getValue();

            return (TextView) res;
        }

        TextView getYearText() {
            Object res = yearText$delegate.getValue();

            return (TextView) res;
        }

        /**
         * Every delegate is created here but none is resolved, so a card costs no lookups until a
         * getter is called.
         */
        public CarViewHolder(View view) {
            super(view);
            yearText$delegate = LazyKt.lazy(new YearFinder(view));
            carModel$delegate = LazyKt.lazy(new CarModelFinder(view));
            timeUnit$delegate = LazyKt.lazy(new PerTimeFinder(view));
            rentRate$delegate = LazyKt.lazy(new RentRateFinder(view));
            carPhoto$delegate = LazyKt.lazy(new CarPhotoFinder(view));
            nearBy$delegate = LazyKt.lazy(new NearByFinder(view));
            milesPerDay$delegate = LazyKt.lazy(new MilesPerDayFinder(view));
            ownerName$delegate = LazyKt.lazy(new OwnerNameFinder(view));
            ownerPhoto$delegate = LazyKt.lazy(new OwnerPhotoFinder(view));
            ratingBar$delegate = LazyKt.lazy(new RatingBarFinder(view));
            selectBadge$delegate = LazyKt.lazy(new SelectBadgeFinder(view));
            newlyListedBadge$delegate = LazyKt.lazy(new NewlyListedBadgeFinder(view));
            newlyListedText$delegate = LazyKt.lazy(new NewlyListedTextFinder(view));
            proBadge$delegate = LazyKt.lazy(new ProOwnerBadgeFinder(view));
        }
    }
}
