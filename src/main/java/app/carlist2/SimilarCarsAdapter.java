/*
 * Binds a list of similar cars into RecyclerView cards showing year, make and model, daily price,
 * daily mile limit, distance from the user and a thumbnail photo. Each card's views are found
 * lazily through the holder's Lazy fields. Each card gets a ClickAction of kind 0 that makes the
 * navigator select that car. setCars replaces the list and triggers a full rebind. userLocation
 * must be set by the caller before binding for distances to appear.
 */
package app.carlist2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import booking.BookingViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.profile.PriceFormatter;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.GeoLoc;

import kotlin.jvm.functions.Function0;

import app.map.CalendarMath;

import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.ArrayList;

public final class SimilarCarsAdapter extends RecyclerView.Adapter {
    /**
     * Backing list; setCars copies new entries into it and positions index straight into it.
     */
    public final ArrayList<CarInfo> cars;
    /**
     * Used both for the photo URL prefix from its config and for the car selection made on card
     * clicks.
     */
    public final BookingViewModel navigator;
    public final Resources resources;
    /**
     * Null until the caller sets it; while null, onBindViewHolder sets no distance text at all.
     */
    public GeoLoc userLocation;

    public SimilarCarsAdapter(Resources resources, BookingViewModel navigator) {
        this.resources = resources;
        this.navigator = navigator;
        this.cars = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String milesText;
        String priceText;
        SimilarCarViewHolder holder = (SimilarCarViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        CarInfo carInfo = this.cars.get(position);
        // getValue runs the finder once per holder and caches the view; if the layout lacks the
        // id, the cached null makes the following check throw.
        Object value = holder.yearView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-yearTV>(...)");

        TextView textView = (TextView) value;
        String str = "";
        // A null year shows as an empty string.
        HeapInternal.suppress_android_widget_TextView_setText(textView, carInfo.getYear() != null ? carInfo.getYear() : "");
        Object value2 = holder.carModelView.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "<get-carModel>(...)");
        HeapInternal.suppress_android_widget_TextView_setText((TextView) value2, carInfo.getMake() + " " + carInfo.getModel());
        Object value3 = holder.rentRateView.getValue();
        Intrinsics.checkNotNullExpressionValue(value3, "<get-rentRate>(...)");
        TextView textView2 = (TextView) value3;
        Resources resources2 = this.resources;
        Integer dailyPrice = carInfo.getDailyPriceInCents();
        // Falls back to an empty price when the car has no daily price or the formatter returns
        // null, so the rent string is still formatted with an argument.
        if (dailyPrice == null || (priceText = PriceFormatter.formatPrice(dailyPrice)) == null) {
            priceText = "";
        }
        HeapInternal.suppress_android_widget_TextView_setText(textView2, resources2.getString(R.string.rent_per_day, new Object[]{priceText}));
        Object value4 = holder.milePerDayView.getValue();

        Intrinsics.checkNotNullExpressionValue(value4, "<get-milePerDay>(...)");
        TextView textView3 = (TextView) value4;
        Resources resources3 = this.resources;
        int i = R.string.mile_per_day;
        Object[] objArr = new Object[1];
        Integer maxDailyRentalMiles = carInfo.getMaxDailyMiles();
        // Same fallback for miles: str stays empty unless a formatted value exists.
        if (!(maxDailyRentalMiles == null || (milesText = PriceFormatter.formatMiles(maxDailyRentalMiles)) == null)) {
            str = milesText;
        }
        objArr[0] = str;
        HeapInternal.suppress_android_widget_TextView_setText(textView3, resources3.getString(i, objArr));
        GeoLoc loc = this.userLocation;
        if (loc != null) {
            GeoLoc carLocation = carInfo.getGeoLoc();
            // Cars without a location fall back to 1000.
            int distance = 1000;
            if (carLocation != null) {
                // Truncates to whole miles of 1609.344 m, e.g. 1700 m gives 1 and 1500 m gives 0.
                distance = (int) (CalendarMath.distanceMeters(loc, carLocation) / 1609.344);
            }
            // Anything under one whole mile shows the near-by text; otherwise the truncated count
            // goes into mile_away, e.g. 5000 m gives 3, and a car with no location shows 1000.
            if (distance < 1) {
                Object value5 = holder.mileAwayView.getValue();
                Intrinsics.checkNotNullExpressionValue(value5, "<get-mileAway>(...)");
                HeapInternal.suppress_android_widget_TextView_setText((TextView) value5, this.resources.getString(R.string.near_by));
            } else {
                Object value6 = holder.mileAwayView.getValue();
                Intrinsics.checkNotNullExpressionValue(value6, "<get-mileAway>(...)");

                HeapInternal.suppress_android_widget_TextView_setText((TextView) value6, this.resources.getString(R.string.mile_away, String.valueOf(distance)));
            }
        }
        // Loads the main photo at the thumbnail preset with the config's default prefix,
        // center-cropped, with bg_car_photo shown until the image arrives.
        RequestBuilder error = (RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView).load(ImageUrlKt.imageUrl(carInfo.getMainPhoto(), ImagePreset.THUMBNAIL, this.navigator.config.getDefault_prefix())).centerCrop()).placeholder(R.drawable.bg_car_photo);
        Object value7 = holder.carPhotoView.getValue();
        Intrinsics.checkNotNullExpressionValue(value7, "<get-carPhoto>(...)");

        error.into((ImageView) value7);
        // A new listener per bind ties the click to this position's car, replacing any listener
        // left from a recycled holder.
        holder.itemView.setOnClickListener(new ClickAction(this, carInfo, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with the parent but without attaching gives the view layout params, which the
        // next line changes.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_confirmed_similar, parent, false);
        // Cards take 85% of the parent's measured width, truncated to int, e.g. a 1000 px parent
        // gives 850 px cards.
        inflate.getLayoutParams().width = (int) (parent.getMeasuredWidth() * 0.85);
        return new SimilarCarViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.cars.size();
    }

    /** Replaces the shown cars with the new list and redraws. */
    public final void setCars(java.util.List<CarInfo> newCars) {
        this.cars.clear();
        this.cars.addAll(newCars);
        notifyDataSetChanged();
    }

    /**
     * Holds the card's six child views as Kotlin lazies, each resolved by findViewById on first
     * use and reused on later binds of the same holder.
     */
    public static final class SimilarCarViewHolder extends RecyclerView.ViewHolder {
        public final Lazy carModelView;
        public final Lazy carPhotoView;
        public final Lazy milePerDayView;
        public final Lazy mileAwayView;
        public final Lazy rentRateView;
        public final Lazy yearView;

        public SimilarCarViewHolder(View itemView) {
            super(itemView);
            this.yearView = (Lazy) LazyKt.lazy(new YearViewFinder(itemView));
            this.carModelView = (Lazy) LazyKt.lazy(new CarModelViewFinder(itemView));
            this.rentRateView = (Lazy) LazyKt.lazy(new RentRateViewFinder(itemView));
            this.carPhotoView = (Lazy) LazyKt.lazy(new CarPhotoViewFinder(itemView));
            this.mileAwayView = (Lazy) LazyKt.lazy(new MileAwayViewFinder(itemView));
            this.milePerDayView = (Lazy) LazyKt.lazy(new MilePerDayViewFinder(itemView));
        }

        /**
         * super(0) gives the Kotlin lambda an arity of zero; invoke looks the view up by id inside
         * the card and returns it, or null if absent. The other five finders follow the same
         * pattern with their own ids.
         */
        public static final class YearViewFinder extends Lambda<TextView> implements Function0<TextView> {
            public final View view;

            public YearViewFinder(View view) {
                super(0);
                this.view = view;
            }

            @Override
            public final TextView invoke() {
                return (TextView) this.view.findViewById(R.id.year);
            }
        }

        public static final class CarModelViewFinder extends Lambda<TextView> implements Function0<TextView> {
            public final View view;

            public CarModelViewFinder(View view) {
                super(0);
                this.view = view;
            }

            @Override
            public final TextView invoke() {
                return (TextView) this.view.findViewById(R.id.carModel);
            }
        }

        public static final class RentRateViewFinder extends Lambda<TextView> implements Function0<TextView> {
            public final View view;

            public RentRateViewFinder(View view) {
                super(0);
                this.view = view;
            }

            @Override
            public final TextView invoke() {
                return (TextView) this.view.findViewById(R.id.rentRate);
            }
        }

        public static final class CarPhotoViewFinder extends Lambda<ImageView> implements Function0<ImageView> {
            public final View view;

            public CarPhotoViewFinder(View view) {
                super(0);
                this.view = view;
            }

            @Override
            public final ImageView invoke() {
                return (ImageView) this.view.findViewById(R.id.carPhoto);
            }
        }

        public static final class MileAwayViewFinder extends Lambda<TextView> implements Function0<TextView> {
            public final View view;

            public MileAwayViewFinder(View view) {
                super(0);
                this.view = view;
            }

            @Override
            public final TextView invoke() {
                return (TextView) this.view.findViewById(R.id.milAway);
            }
        }

        public static final class MilePerDayViewFinder extends Lambda<TextView> implements Function0<TextView> {
            public final View view;

            public MilePerDayViewFinder(View view) {
                super(0);
                this.view = view;
            }

            @Override
            public final TextView invoke() {
                return (TextView) this.view.findViewById(R.id.milPerDay);
            }
        }
    }
}
