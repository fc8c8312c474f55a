/*
 * Binds each car in a list to a search result row with its distance from the user, a make, model
 * and year line, a daily price and a rounded thumbnail. Distance comes from the current user
 * location and the car's location when both exist, and falls back to a dash otherwise. Each row's
 * click is handed to a shared click listener together with this adapter and the car.
 */
package app.search.ui;

import android.content.res.Resources;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.SupportUtils;
import app.ui.callbacks.ActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.profile.PriceFormatter;
import com.welvolin.search.SearchViewModel;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.GeoLoc;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.LazyKt;
import kotlin.Lazy;


import androidx.core.text.HtmlCompat;

import app.map.CalendarMath;

public final class SearchCarAdapter extends RecyclerView.Adapter<SearchCarAdapter.CarViewHolder> {
    /**
     * Starts empty and is filled by callers; getItemCount reads it directly, so changes need a
     * notify call to show.
     */
    public final ArrayList<CarInfo> cars;
    public final SearchViewModel host;
    /**
     * Mutable and nullable; while null every row shows a dash for distance.
     */
    public GeoLoc userLocation;
    public final Resources resources;

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_car, parent, false);
        return new CarViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        CarInfo car = cars.get(position);
        // Negative is the "unknown" marker, kept when the car location, the user location or the
        // computed distance is missing.
        double distanceInKm = -1.0;
        GeoLoc carLoc = car.getGeoLoc();
        if (carLoc != null) {
            GeoLoc userLoc = userLocation;
            Integer distance = userLoc == null ? null : CalendarMath.distanceMeters(userLoc, carLoc);
            if (distance != null) {
                int distanceInMeters = distance;
                // Example: 1530 m gives 1.53 km, which the "%.1f" format below shows as 1.5.
                distanceInKm = ((double)distanceInMeters) / 1000;
            }
        }
        if (distanceInKm < 0) {
            HeapInternal.suppress_android_widget_TextView_setText(holder.distance.getValue(), "-");

        } else {

            HeapInternal.suppress_android_widget_TextView_setText(holder.distance.getValue(), resources.getString(R.string.search_away,
                    SupportUtils.formatMessage(new Object[]{Double.valueOf(distanceInKm)}, 1, "%.1f", "format(this, *args)")));
        }

        // Missing make, model or year become empty strings, and the formatted string is parsed as
        // HTML so the resource may carry markup.
        Spanned text = HtmlCompat.fromHtml(resources.getString(R.string.search_car_make, car.getMake() != null ? car.getMake() : "",
                car.getModel() != null ? car.getModel() : "", car.getYear() != null ? car.getYear() : ""), HtmlCompat.FROM_HTML_MODE_LEGACY);
        HeapInternal.suppress_android_widget_TextView_setText(holder.carMake.getValue(), text);

        Integer dailyPriceInCents = car.getDailyPriceInCents();
        String price = "";
        // Price stays empty when the car has no daily price or the formatter returns null, so the
        // price string still formats.
        if (dailyPriceInCents != null) {
            String formattedPrice = PriceFormatter.formatCents(dailyPriceInCents);
            if (formattedPrice != null) {
                price = formattedPrice;
            }
        }
        HeapInternal.suppress_android_widget_TextView_setText(holder.rentRate.getValue(), resources.getString(R.string.search_car_price,
                price));

        // Uses the thumbnail URL when present and otherwise the main photo, shows a placeholder
        // while loading, then center-crops before rounding the corners.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView).load(ImageUrlKt.imageUrl(car.getThumbnailUrl() != null ? car.getThumbnailUrl() : car.getMainPhoto(), ImagePreset.THUMBNAIL, host.getImageConfigRemote().getDefault_prefix())).placeholder(R.drawable.bg_car))
                .transform(new CenterCrop(), new RoundedCorners(androidx.camera.core.Utils.dpToPx(6)));
        request.into(holder.carPhoto.getValue());
        // A new listener per bind, so a recycled row always reports the car it now shows.
        holder.itemView.setOnClickListener(new ActionClickListener(this, car, 3));
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Holds the row's child views behind lazy lookups, so each view is found once per holder on
     * first use.
     */
    public static final class CarViewHolder extends RecyclerView.ViewHolder {
        public final Lazy<TextView> distance;
        public final Lazy<TextView> carMake;
        public final Lazy<TextView> rentRate;
        public final Lazy<ImageView> carPhoto;

        public CarViewHolder(View view) {
            super(view);
            // Child views are looked up lazily on first access.
            distance = LazyKt.lazy(() -> (TextView) view.findViewById(R.id.distance));
            carMake = LazyKt.lazy(() -> (TextView) view.findViewById(R.id.carMake));
            rentRate = LazyKt.lazy(() -> (TextView) view.findViewById(R.id.rentRate));
            carPhoto = LazyKt.lazy(() -> (ImageView) view.findViewById(R.id.carPhoto));
        }
    }

    public SearchCarAdapter(Resources resources, SearchViewModel host) {
        this.resources = resources;
        this.host = host;

        // The list is created here and never replaced, so references to it stay valid.
        this.cars = new ArrayList<>();
    }
}
