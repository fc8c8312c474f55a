/*
 * Shows location history in a RecyclerView. Row 0 is a note header, followed either by one row per
 * day or, when there are no days, by a second header with an empty-state message. Header texts
 * come from a "location_history" remote config JSON that the constructor parses once, with a
 * default object as fallback. setLocationsByDate rebuilds the day rows from a day-to-locations
 * map. A click on a day row passes its (day, locations) pair to onItemClick if one is set.
 */
package app.locationhistory;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.heapanalytics.android.internal.HeapInternal;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.LocationHistRemote;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.GeoLoc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import navigation.RemoteConfigSource;

public final class LocationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Source of the cached "location_history" parameters, read only in the constructor.
   */
  public final RemoteConfigSource remoteConfig;
  /**
   * Supplies the plural "number of locations" text on day rows.
   */
  public final Resources resources;
  /**
   * Supplies the note description and the empty-state text; it is the default instance when
   * reading or parsing fails.
   */
  public LocationHistRemote locationHistRemote;
  /**
   * Day rows in display order; adapter position n (n >= 1) shows items[n - 1], because row 0 is
   * the note header.
   */
  public final ArrayList<Pair<String, List<GeoLoc>>> items;

  /**
   * Read at click time, not bind time, so it can be set or swapped after binding; while it is
   * null, clicks do nothing.
   */
  public Function1<? super Pair<String, ? extends List<GeoLoc>>, Unit> onItemClick;

  /**
   * The locations grouped by day ("MMM d, yyyy"); setting it replaces the day rows and redraws.
   */
  private Map<String, List<GeoLoc>> locationsByDate;

  public final Map<String, List<GeoLoc>> getLocationsByDate() {
    return this.locationsByDate;
  }

  /**
   * Day rows follow the given map's own iteration order.
   */
  public final void setLocationsByDate(Map<String, List<GeoLoc>> locationsByDate) {
    this.locationsByDate = locationsByDate;
    // Clearing first makes each call a full replacement, so days absent from the new map
    // disappear.
    this.items.clear();
    for (Map.Entry<String, List<GeoLoc>> day : locationsByDate.entrySet()) {
      this.items.add(new Pair<>(day.getKey(), day.getValue()));
    }
    // A full refresh is needed because both the row count and the second row's type can change,
    // since an empty map turns the day rows into the empty-state header.
    notifyDataSetChanged();
  }

  /**
   * One day row; each TextView is looked up on first use and then cached for the holder's
   * lifetime.
   */
  public static final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final Lazy dateTitle;
    public final Lazy information;


    public ItemViewHolder(final View itemView) {
      super(itemView);
      this.dateTitle = LazyKt.lazy(new DateTitleFinder(itemView));
      this.information = LazyKt.lazy(new InformationFinder(itemView));
    }

    public static final class DateTitleFinder extends Lambda implements Function0 {
      public final View view;

      public DateTitleFinder(View view) {
        super(0);
        this.view = view;
      }

      @Override
      public final Object invoke() {
        return (TextView) view.findViewById(R.id.dateTitle);
      }
    }

    public static final class InformationFinder extends Lambda implements Function0 {
      public final View view;

      public InformationFinder(View view) {
        super(0);
        this.view = view;
      }

      @Override
      public final Object invoke() {
        return (TextView) view.findViewById(R.id.information);
      }
    }

  }



  /**
   * Serves both header view types: the note header fills only the description, and the empty-state
   * header fills the title and hides the description.
   */
  public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final Lazy header;
    public final Lazy des;


    public HeaderViewHolder(final View itemView) {
      super(itemView);
      this.header = LazyKt.lazy(new HeaderTextFinder(itemView));
      this.des = LazyKt.lazy(new HeaderDesFinder(itemView));
    }

    public static final class HeaderTextFinder extends Lambda implements Function0 {
      public final View view;

      public HeaderTextFinder(View view) {
        super(0);
        this.view = view;
      }

      @Override
      public final Object invoke() {
        return (TextView) view.findViewById(R.id.headerText);
      }
    }

    public static final class HeaderDesFinder extends Lambda implements Function0 {
      public final View view;

      public HeaderDesFinder(View view) {
        super(0);
        this.view = view;
      }

      @Override
      public final Object invoke() {
        return (TextView) view.findViewById(R.id.headerDes);
      }
    }

  }




  /**
   * Any exception while reading or parsing leaves the default LocationHistRemote in place,
   * including a null parse result failing on set_isDefault.
   */
  public LocationHistoryAdapter(RemoteConfigSource remoteConfig, Resources resources) {
    this.remoteConfig = remoteConfig;
    this.resources = resources;

    this.items = new ArrayList<>();
    LocationHistRemote remote;
    try {
      CachedRCParams params = remoteConfig.getCachedParams("location_history");
      Object parsed = (new Gson()).fromJson(params.getValue(), LocationHistRemote.class);
      ((LocationHistRemote) parsed).set_isDefault(false);
      remote = (LocationHistRemote) parsed;
    } catch (Exception e) {
      remote = new LocationHistRemote();
    }

    this.locationHistRemote = remote;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof LocationHistoryAdapter.ItemViewHolder) {
      // Offset by one for the note header, e.g. position 3 binds items[2].
      final Pair<String, List<GeoLoc>> item = this.items.get(position - 1);
      LocationHistoryAdapter.ItemViewHolder itemHolder = (LocationHistoryAdapter.ItemViewHolder) holder;
      TextView textView = (TextView) itemHolder.dateTitle.getValue();
      HeapInternal.suppress_android_widget_TextView_setText(textView, (CharSequence) item.getFirst());
      textView = (TextView) itemHolder.information.getValue();
      // The day's location count picks the plural form and is also the number shown, so counts 1
      // and 5 can use different strings.
      HeapInternal.suppress_android_widget_TextView_setText(textView,
          this.resources.getQuantityString(R.plurals.num_of_locations, item.getSecond().size(), item.getSecond().size()));
      // The listener captures this bind's item, so a recycled holder gets a new listener with its
      // new day on every bind.
      holder.itemView.setOnClickListener(view -> {
        Function1<? super Pair<String, ? extends List<GeoLoc>>, Unit> callback = this.onItemClick;
        if (callback != null) {
          callback.invoke(item);
        }
      });
    } else if (holder instanceof LocationHistoryAdapter.HeaderViewHolder) {
      // A header at a non-zero position occurs only when items is empty, which makes it row 1, so
      // it shows the empty-state text.
      if (position != 0) {
        LocationHistoryAdapter.HeaderViewHolder headerHolder = (LocationHistoryAdapter.HeaderViewHolder) holder;
        TextView textView = (TextView) headerHolder.header.getValue();
        HeapInternal.suppress_android_widget_TextView_setText(textView, (CharSequence) this.locationHistRemote.getEmpty_data_text());
        textView = (TextView) headerHolder.des.getValue();
        // It is not made visible again anywhere, but holders are pooled by view type, so this
        // type-3 holder is not rebound at row 0, which is type 1.
        textView.setVisibility(View.GONE);
      } else {
        // Row 0 sets only the description; its title keeps whatever the header layout defines.
        TextView textView = (TextView) ((LocationHistoryAdapter.HeaderViewHolder) holder).des.getValue();
        HeapInternal.suppress_android_widget_TextView_setText(textView, (CharSequence) this.locationHistRemote.getNote_description());
      }
    }

  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    // Types 1 and 3 are the two headers and share one layout; getItemViewType produces only 2
    // otherwise, which gets a day row.
    if (viewType != 1 && viewType != 3) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int resource = R.layout.item_location_history;
      boolean attachToRoot = false;
      // attachToRoot is false because RecyclerView attaches row views itself; the parent is still
      // passed so the layout params resolve against it.
      View it = inflater.inflate(resource, parent, attachToRoot);
      viewHolder = new LocationHistoryAdapter.ItemViewHolder(it);
    } else {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int resource = R.layout.header_location_history;
      boolean attachToRoot = false;
      View it = inflater.inflate(resource, parent, attachToRoot);
      viewHolder = new LocationHistoryAdapter.HeaderViewHolder(it);
    }

    return viewHolder;
  }

  @Override
  public final int getItemCount() {
    // When empty there are two rows, the note and empty-state headers; otherwise one header plus
    // one row per day, e.g. 4 days give 5 rows.
    return this.items.isEmpty() ? 2 : this.items.size() + 1;
  }

  // Row 0 is the note header; an empty list adds a second header for the empty state.
  @Override
  public final int getItemViewType(int position) {
    return position == 0 ? 1 : (this.items.isEmpty() ? 3 : 2);
  }
}
