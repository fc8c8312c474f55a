/*
 * Turns each car search response into view-model state. It stores the paging counts, query and
 * search location in currentStateCar. Then it replaces or extends carList, depending on the page
 * number. When the session holds a lead key, it also starts a referrer-tracking request. The
 * location comes from the response's URL-encoded params string, which decodeQueryString turns into
 * an insertion-ordered map. Every LiveData update uses postValue, so invoke may run on any thread.
 */
package explore.map;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.explore_car.data.models.CarsResponse;
import com.welvolin.explore_car.data.models.TrackReferrerResponse;
import com.welvolin.explore_car.domain.CarListState;
import com.lanletor.location.GeoLoc;

import io.reactivex.Single;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CarResponseProcessor extends Lambda<Unit> implements Function1<CarsResponse, Unit> {

  public final ExploreCarsViewModel viewModel;

  @Override
  public final Unit invoke(CarsResponse carResponse) {
    ExploreCarsViewModel exploreCarsViewModel = viewModel;
    Intrinsics.checkNotNullExpressionValue(carResponse, "carResponse");
    int page = carResponse.getPage();
    int totalPages = carResponse.getTotalPages();
    int size = carResponse.getHits().size();
    int totalHits = carResponse.getTotalHits();
    String query = carResponse.getQuery();
    // If params is malformed or missing, the map holds only the pairs decoded before the failure,
    // and may be empty.
    LinkedHashMap queryParams = decodeQueryString(carResponse.getParams());

    // The search location is carried as "lat,lng" in the aroundLatLng parameter
    String aroundLatLng = (String) queryParams.get("aroundLatLng");
    List coordinates;
    if (aroundLatLng == null) {
      coordinates = null;
    } else {
      coordinates = StringsKt.split(aroundLatLng, new String[]{","}, false, 0);
    }
    GeoLoc location = null;
    // At least two parts are needed. "48.85,2.35" gives GeoLoc(48.85, 2.35), while a missing
    // parameter or a single part leaves location null. A part that is not a number makes
    // parseDouble throw out of invoke.
    if ((coordinates == null ? 0 : coordinates.size()) > 1) {
      String latText = (String) coordinates.get(0);
      Double latitude = null;
      if (latText != null) {
        latitude = Double.parseDouble(latText);
      }
      String lngText = (String) coordinates.get(1);
      Double longitude = null;
      if (lngText != null) {
        longitude = Double.parseDouble(lngText);
      }
      if (latitude != null && longitude != null) {
        location = new GeoLoc(latitude, longitude);
      }
    }
    // This is replaced on every response, so it always describes the most recent page received.
    exploreCarsViewModel.currentStateCar =
        new CarListState(page, totalPages, size, totalHits, query, location);

    // Page 0 is a fresh search: its hits replace the whole list. isNoResults is only updated here,
    // so later pages never change it.
    if (carResponse.getPage() == 0) {
      exploreCarsViewModel.carList.postValue(carResponse.getHits());
      exploreCarsViewModel.isNoResults.postValue(carResponse.getHits().isEmpty());
    } else {
      MutableLiveData carListData = exploreCarsViewModel.carList;
      // valueOr supplies an empty list while carList has no value yet.
      Object current = extensions.LiveDataExtensionsKt.valueOr(carListData, EmptyList.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(current, "carList.valueOr(emptyList())");
      List<CarInfo> hits = carResponse.getHits();
      Intrinsics.checkNotNullParameter(hits, "other");
      // toMutableSet keeps insertion order and drops equal items. Existing cars stay first and
      // only unseen hits are appended: [A, B] plus [B, C] gives [A, B, C].
      Set merged = CollectionsKt.toMutableSet((Iterable) current);
      CollectionsKt.addAll(merged, hits);
      carListData.postValue(CollectionsKt.toList(merged));
    }
    ExploreCarsViewModel this_ = exploreCarsViewModel;
    String leadKey = this_.userSession.trackLeadKey;
    // Tracking runs only for a non-empty lead key and executes on the io scheduler. Failures go to
    // ThrowableLogger and success goes to OnReferrerTracked.
    if (leadKey != null && leadKey.length() > 0) {
      Single<TrackReferrerResponse> tracking =
          this_.useCase.trackLeadRefferer(leadKey).subscribeOn(Schedulers.io());
      Intrinsics.checkNotNullExpressionValue(tracking, "useCase.trackLeadRefferer(this)\n                    .subscribeOn(Schedulers.io())");
      SubscribersKt.subscribeBy(tracking, ThrowableLogger.instance, new OnReferrerTracked(this_));
    }

    return Unit.INSTANCE;
  }

  public CarResponseProcessor(ExploreCarsViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  /**
   * Splits on "&", then splits each pair at its first "=" only (limit 2), so values may contain
   * "=". Both sides are URL-decoded as UTF-8. A pair without "=" gets an empty value, an empty key
   * is skipped, and a repeated key keeps its last value. For example, "a=1&b&=x" gives {a=1,
   * b=""}.
   */
  private static LinkedHashMap decodeQueryString(String queryString) {
    LinkedHashMap queryParams = new LinkedHashMap<>();
    try {
      Iterator iterator = StringsKt.split(queryString, new String[]{"&"}, false, 0).iterator();
      while (iterator.hasNext()) {
        List<String> splitQuery = StringsKt.split((String) iterator.next(), new String[]{"="}, true, 2);
        String key = URLDecoder.decode(splitQuery.get(0), "UTF-8");
        String value = "";

        if (splitQuery.size() > 1) {
          value = URLDecoder.decode(splitQuery.get(1), "UTF-8");
        }

        Intrinsics.checkNotNullExpressionValue(key, "key");
        if (key.length() > 0) {
          Intrinsics.checkNotNullExpressionValue(value, "value");
          queryParams.put(key, value);
        }
      }
    } catch (Exception e) {
      // Any exception, such as a malformed percent escape, ends decoding and is logged. The
      // entries already stored are still returned.
      Log.e("DECODE QUERY", e.toString());
    }
    return queryParams;
  }
}
