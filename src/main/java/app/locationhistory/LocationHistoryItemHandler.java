/*
 * Takes a (day title, locations) pair, the shape the adapter hands to onItemClick, and makes it
 * the selected day by writing both parts into the activity's view model.
 */
package app.locationhistory;

import androidx.lifecycle.MutableLiveData;

import com.lanletor.location.history.LocationHistoryActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationHistoryItemHandler extends Lambda implements Function1 {
  public final LocationHistoryActivity activity;

  public LocationHistoryItemHandler(LocationHistoryActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object value) {
    this.invoke((Pair) value);
    return Unit.INSTANCE;
  }

  public final void invoke(Pair item) {
    // The view model is fetched from the activity on each call, not stored.
    LocationHistoryViewModel viewModel = this.activity.getViewModel();
    ((MutableLiveData) viewModel.firstDayTitle).setValue(item.getFirst());
    ((MutableLiveData) viewModel.firstDayLocations).setValue(item.getSecond());
  }
}
