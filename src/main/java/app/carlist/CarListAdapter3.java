/*
 * Shows car cards in a RecyclerView, filling each card from one CarInfo and reporting taps to a
 * CarSelectListener. setCars replaces the whole list and redraws every row, and getItemCount and
 * onBindViewHolder read that same list by position. The DetailTab origin, fixed at construction,
 * decides for every card which views are shown, how the title is built and, for CAR_DETAILS, how
 * wide the card is. Each CarViewHolder finds its child views lazily, once each, through the lookup
 * classes in this package.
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

import app.explore.nav.CarSelectListener;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.hyrecarandroid.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CarListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final CarSelectListener dataSource;
   /**
    * Backing list owned by the adapter; setCars copies into it rather than keeping the caller's
    * list, so later changes to that list do not reach the adapter.
    */
   public final ArrayList cars;
   /**
    * Set once in the constructor and never changed, so every card in one adapter is laid out the
    * same way.
    */
   public final DetailTab origin;
   public final Resources resources;

   public CarListAdapter3(Resources resources, CarSelectListener dataSource, DetailTab origin) {
      super();
      Intrinsics.checkNotNullParameter(origin, "origin");
      this.resources = resources;
      this.dataSource = dataSource;
      this.origin = origin;
      this.cars = new ArrayList();
   }

   /**
    * Clears, then copies, so an empty input leaves no rows; notifyDataSetChanged redraws all rows
    * because no finer change is worked out.
    */
   public final void setCars(List<CarInfo> cars) {
      Intrinsics.checkNotNullParameter(cars, "cars");
      this.cars.clear();
      this.cars.addAll(cars);
      this.notifyDataSetChanged();
   }

   /**
    * Binds one card: the origin switch first sets visibility and the title, and the later steps
    * read those visibilities to decide whether to fill the rating and the owner photo.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      CarListAdapter3.CarViewHolder holder = (CarListAdapter3.CarViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      CarInfo carInfo = (CarInfo)this.cars.get(position);
      switch(this.origin) {
      // Shows owner photo, asLowAs, rating and year, and titles the card make then model, e.g.
      // Toyota and Camry give "Toyota Camry"; a null model leaves "Toyota " with a trailing space.
      case CAR_DETAILS:
         holder.getOwnerPhoto().setVisibility(View.VISIBLE);
         ((TextView)holder.asLowAs.getValue()).setVisibility(View.VISIBLE);
         holder.getRatingBar().setVisibility(View.VISIBLE);
         holder.getYearTextView().setVisibility(View.VISIBLE);
         TextView modelView = (TextView)holder.carModel.getValue();
         StringBuilder makeBuilder = (new StringBuilder()).append(carInfo.getMake()).append(' ');
         String model = carInfo.getModel();
         HeapInternal.suppress_android_widget_TextView_setText(modelView, makeBuilder.append(model != null ? model : "").toString());
         break;
      // GONE removes owner photo and rating from the layout, while INVISIBLE hides asLowAs and
      // year but keeps their space; the title puts the year first, e.g. 2018, Honda, Civic give
      // "2018 Honda Civic".
      case OWNER_DETAILS:
         holder.getOwnerPhoto().setVisibility(View.GONE);
         ((TextView)holder.asLowAs.getValue()).setVisibility(View.INVISIBLE);
         holder.getRatingBar().setVisibility(View.GONE);
         holder.getYearTextView().setVisibility(View.INVISIBLE);
         TextView titleView = (TextView)holder.carModel.getValue();
         StringBuilder titleBuilder = new StringBuilder();
         String year = carInfo.getYear();
         StringBuilder yearBuilder = titleBuilder;
         if (year == null) {
            year = "";
         }

         titleBuilder = yearBuilder.append(year).append(' ').append(carInfo.getMake()).append(' ');
         String ownerModel = carInfo.getModel();
         HeapInternal.suppress_android_widget_TextView_setText(titleView, titleBuilder.append(ownerModel != null ? ownerModel : "").toString());
         break;
      // Any other origin leaves visibilities as the layout or an earlier bind set them, and leaves
      // the title untouched.
      default:
         break;
      }

      // As in the title, a null year shows here as blank.
      HeapInternal.suppress_android_widget_TextView_setText(holder.getYearTextView(), carInfo.getYear() != null ? carInfo.getYear() : "");
      TextView rentRateView = (TextView)holder.rentRate.getValue();
      Resources res = this.resources;
      Object[] formatArgs = new Object[1];
      String price;
      // A missing price and a null formatted result both pass an empty string into rent_per_day,
      // so the text still renders.
      Integer dailyPriceInCents = carInfo.getDailyPriceInCents();
      if (dailyPriceInCents != null) {
         price = PriceFormatter.formatCents(dailyPriceInCents);
         if (price == null) {
            price = "";
         }
      } else {
         price = "";
      }

      formatArgs[0] = price;
      HeapInternal.suppress_android_widget_TextView_setText(rentRateView, res.getString(R.string.rent_per_day, formatArgs));
      TextView perTimeView = (TextView)holder.perTime.getValue();
      HeapInternal.suppress_android_widget_TextView_setText(perTimeView, this.resources.getString(R.string.per_day));
      // Reads the visibility set above, so OWNER_DETAILS cards skip the rating; a car with no
      // average shows 5.0, while e.g. 4.3 stays 4.3.
      if (holder.getRatingBar().getVisibility() == View.VISIBLE) {
         RatingBar ratingBar = holder.getRatingBar();
         float rating;
         Double avgRating = carInfo.getAvgRating();
         if (avgRating != null) {
            rating = (float)avgRating.doubleValue();
         } else {
            rating = 5.0F;
         }

         ratingBar.setRating(rating);
      }

      // A new listener on each bind replaces the one from the row's earlier car, so a recycled
      // card reports its current car.
      holder.itemView.setOnClickListener(new CarClickListener(this, carInfo));
      ImageView carPhoto = (ImageView)holder.carPhoto.getValue();
      if (carPhoto.getVisibility() == View.VISIBLE) {
         // Prefers the thumbnail URL and falls back to the main photo only when the thumbnail is
         // null; the placeholder shows while loading.
         String thumbnailUrl = carInfo.getThumbnailUrl();
         com.bumptech.glide.Glide.with(holder.itemView).load(thumbnailUrl == null ? carInfo.getMainPhoto() : thumbnailUrl).centerCrop().placeholder(R.drawable.bg_car_photo).into((ImageView)holder.carPhoto.getValue());
      }

      // OWNER_DETAILS hides this view above, so those cards never load a profile photo.
      if (holder.getOwnerPhoto().getVisibility() == View.VISIBLE) {
         com.bumptech.glide.Glide.with(holder.itemView).load(carInfo.getProfilePhoto()).centerCrop().placeholder(R.drawable.bg_car_photo).into(holder.getOwnerPhoto());
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_explore_car_map, parent, false);
      switch(this.origin) {
      case CAR_DETAILS:
         // For CAR_DETAILS each card takes 85% of the parent's measured width at creation time,
         // e.g. a 1080 px parent gives 918 px.
         cardView.getLayoutParams().width = (int)((double)parent.getMeasuredWidth() * 0.85D);
         break;
      default:
         break;
      }

      Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
      return new CarListAdapter3.CarViewHolder(cardView);
   }

   @Override
   public final int getItemCount() {
      return this.cars.size();
   }

   /**
    * Caches the card's child views; each Lazy runs its findViewById once, on first use, and the
    * getters below throw NullPointerException if that view is absent from the layout.
    */
   public static final class CarViewHolder extends RecyclerView.ViewHolder {
      public final Lazy asLowAs;
      public final Lazy carModel;
      public final Lazy carPhoto;
      public final Lazy ownerPhoto;
      public final Lazy perTime;
      public final Lazy ratingBar;
      public final Lazy rentRate;
      public final Lazy year;

      public CarViewHolder(View view) {
         super(view);
         this.year = LazyKt.lazy(new YearLookup(view));
         this.carModel = LazyKt.lazy(new CarModelLookup(view));
         this.perTime = LazyKt.lazy(new PerTimeLookup(view));
         this.rentRate = LazyKt.lazy(new RentRateLookup(view));
         this.carPhoto = LazyKt.lazy(new CarPhotoLookup(view));
         this.ownerPhoto = LazyKt.lazy(new OwnerPhotoLookup(view));
         this.ratingBar = LazyKt.lazy(new RatingBarLookup(view));
         this.asLowAs = LazyKt.lazy(new AsLowAsLookup(view));
      }

      public final ImageView getOwnerPhoto() {
         Object value = this.ownerPhoto.getValue();
         Intrinsics.checkNotNullExpressionValue(value, "<get-ownerPhoto>(...)");
         return (ImageView)value;
      }

      public final RatingBar getRatingBar() {
         Object value = this.ratingBar.getValue();
         Intrinsics.checkNotNullExpressionValue(value, "<get-ratingBar>(...)");
         return (RatingBar)value;
      }

      public final TextView getYearTextView() {
         Object value = this.year.getValue();
         Intrinsics.checkNotNullExpressionValue(value, "<get-yearTV>(...)");
         return (TextView)value;
      }
   }
}
