/*
 * Shows a list of CarInfo entries as car cards in a RecyclerView. onCreateViewHolder inflates one
 * card per holder. onBindViewHolder then fills the holder's lazily found views with year, make and
 * model, daily price, rating, daily miles and distance from userLocation, and loads the car and
 * owner photos through Glide. The presenter plays two roles: it supplies the image URL prefix, and
 * it receives taps through a kind-0 SearchResultClickListener. userLocation is read at each bind,
 * so changing it affects rows bound afterwards.
 */
package app.carlist;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.profile.PriceFormatter;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.GeoLoc;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import cardetail.CarDetailViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.map.CalendarMath;

public final class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarViewHolder> {
  public final CarDetailViewModel presenter;
  public final Resources resources;
  /**
   * Raw list; every element must be a CarInfo because onBindViewHolder casts it, and its size is
   * the item count.
   */
  public final ArrayList cars;
  /**
   * While null, binding leaves the miles-away view untouched.
   */
  public GeoLoc userLocation;

  public CarListAdapter(Resources resources, CarDetailViewModel presenter) {
    this.resources = resources;
    this.presenter = presenter;
    this.cars = new ArrayList<>();
  }

  @Override
  public void onBindViewHolder(@NotNull CarViewHolder holder, int position) {
    CarInfo carInfo = (CarInfo) this.cars.get(position);
    // A missing year is shown as empty text.
    holder.getYearTV().setText((CharSequence) (carInfo.getYear() != null ? carInfo.getYear() : ""));
    holder.getCarModel().setText((CharSequence) (carInfo.getMake() + " " + carInfo.getModel()));
    holder.getTimeUnit().setText((CharSequence) this.resources.getString(R.string.per_day));
    Integer dailyPriceInCents = carInfo.getDailyPriceInCents();
    // A missing price yields an empty string, which still fills the rent_per_day placeholder.
    String dailyPrice = dailyPriceInCents != null ? PriceFormatter.formatCents(dailyPriceInCents) : null;
    if (dailyPrice == null) {
      dailyPrice = "";
    }
    holder.getRentRate().setText((CharSequence) this.resources.getString(R.string.rent_per_day, new Object[]{dailyPrice}));
    // A car with no average rating shows a full 5-star rating.
    holder.getRatingBar().setRating(carInfo.getAvgRating() != null ? carInfo.getAvgRating().floatValue() : (float) 5);
    // Kind 0 makes a tap call presenter.onCarSelected with this row's car.
    holder.itemView.setOnClickListener(new SearchResultClickListener(this, carInfo, 0));
    Integer maxDailyMiles = carInfo.getMaxDailyMiles();
    String dailyMiles = maxDailyMiles != null ? PriceFormatter.formatMiles(maxDailyMiles) : null;
    if (dailyMiles == null) {
      dailyMiles = "";
    }
    holder.getMilePerDay().setText((CharSequence) this.resources.getString(R.string.miles_per_day_long_format, new Object[]{dailyMiles}));

    GeoLoc userLocation = this.userLocation;
    if (userLocation != null) {
      GeoLoc geoLoc = carInfo.getGeoLoc();
      // A car without a location keeps this default, so the plural text is built for 1000 miles.
      int distance = 1000;
      if (geoLoc != null) {
        // Metres converted to whole miles, truncated; for example 2000 becomes 1, and anything
        // below one mile becomes 0 and shows as nearby.
        distance = (int) (CalendarMath.distanceMeters(userLocation, geoLoc) / 1609.344);
      }
      if (distance < 1) {
        holder.getMileAWay().setText((CharSequence) this.resources.getString(R.string.near_by));
      } else {
        // The distance both picks the plural form and fills its placeholder; for example, 3
        // selects the form for 3 and shows 3.
        holder.getMileAWay().setText((CharSequence) this.resources.getQuantityString(R.plurals.milesAway, distance, new Object[]{distance}));
      }
    }

    // The thumbnail is preferred, and the main photo is used when no thumbnail exists.
    String imageUrl = carInfo.getThumbnailUrl();
    if (imageUrl == null) {
      imageUrl = carInfo.getMainPhoto();
    }
    // The URL is built from the THUMBNAIL preset and the presenter's default prefix; the
    // placeholder shows until the image loads, and centerCrop fills the view.
    Glide.with(holder.itemView).load(ImageUrlKt.imageUrl(imageUrl, ImagePreset.THUMBNAIL, this.presenter.imageConfig.getDefault_prefix())).centerCrop().placeholder(R.drawable.bg_car_photo).into(holder.getCarPhoto());

    // The owner photo uses the SMALL_OWNER_IMAGE preset but the same car placeholder drawable.
    Glide.with(holder.itemView).load(ImageUrlKt.imageUrl(carInfo.getProfilePhoto(), ImagePreset.SMALL_OWNER_IMAGE, this.presenter.imageConfig.getDefault_prefix())).centerCrop().placeholder(R.drawable.bg_car_photo).into(holder.getOwnerPhoto());
  }

  @NotNull
  @Override
  public CarViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    // Inflating with the parent but without attaching gives the card the parent's layout params
    // and leaves adding the view to RecyclerView.
    View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_similar_car, parent, false);
    return new CarViewHolder(cardView);
  }

  @Override
  public int getItemCount() {
    return this.cars.size();
  }

  /**
   * Holds one kotlin Lazy per child view; each getter runs its finder on first use, then returns
   * the cached view cast to the widget type.
   */
  public static final class CarViewHolder extends RecyclerView.ViewHolder {
    public final Lazy carPhoto$delegate;
    public final Lazy carModel$delegate;
    public final Lazy milePerDay$delegate;
    public final Lazy mileAWay$delegate;
    public final Lazy ownerPhoto$delegate;
    public final Lazy ratingBar$delegate;
    public final Lazy rentRate$delegate;
    public final Lazy timeUnit$delegate;
    public final Lazy yearTV$delegate;

    public CarViewHolder(@NotNull View view) {
      super(view);
      // Creating the lazies performs no lookup; findViewById only runs on the first call to the
      // matching getter.
      this.yearTV$delegate = LazyKt.lazy(new YearViewFinder(view));
      this.carModel$delegate = LazyKt.lazy(new CarModelViewFinder(view));
      this.timeUnit$delegate = LazyKt.lazy(new PerTimeViewFinder(view));
      this.rentRate$delegate = LazyKt.lazy(new RentRateViewFinder(view));
      this.carPhoto$delegate = LazyKt.lazy(new CarPhotoViewFinder(view));
      this.ownerPhoto$delegate = LazyKt.lazy(new OwnerPhotoViewFinder(view));
      this.ratingBar$delegate = LazyKt.lazy(new RatingBarViewFinder(view));
      this.milePerDay$delegate = LazyKt.lazy(new MilesPerDayViewFinder(view));
      this.mileAWay$delegate = LazyKt.lazy(new MilesAwayViewFinder(view));
    }

    @NotNull
    public final ImageView getCarPhoto() {
      Object value = this.carPhoto$delegate.getValue();
      return (ImageView) value;
    }

    @NotNull
    public final TextView getCarModel() {
      Object value = this.carModel$delegate.getValue();
      return (TextView) value;
    }

    @NotNull
    public final TextView getMilePerDay() {
      Object value = this.milePerDay$delegate.getValue();
      return (TextView) value;
    }

    @NotNull
    public final TextView getMileAWay() {
      Object value = this.mileAWay$delegate.getValue();
      return (TextView) value;
    }

    @NotNull
    public final ImageView getOwnerPhoto() {
      Object value = this.ownerPhoto$delegate.getValue();
      return (ImageView) value;
    }

    @NotNull
    public final RatingBar getRatingBar() {
      Object value = this.ratingBar$delegate.getValue();
      return (RatingBar) value;
    }

    @NotNull
    public final TextView getRentRate() {
      Object value = this.rentRate$delegate.getValue();
      return (TextView) value;
    }

    @NotNull
    public final TextView getTimeUnit() {
      Object value = this.timeUnit$delegate.getValue();
      return (TextView) value;
    }

    @NotNull
    public final TextView getYearTV() {
      Object value = this.yearTV$delegate.getValue();
      return (TextView) value;
    }
  }
}
