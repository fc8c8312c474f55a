/*
 * Maps LiveData values in one of two ways, chosen by kind: kind 0 turns a CarInfo into a "make
 * model" title, and any other kind turns a list into whether it has elements.
 */
package app.evvitra.listing;

import com.welvolin.explore_car.data.models.CarInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.arch.core.util.Function;

public final class CarTitleMapper implements Function {
  public static final CarTitleMapper MAKE_MODEL = new CarTitleMapper(0);
  public static final CarTitleMapper NON_EMPTY = new CarTitleMapper(1);
  public final int kind;

  public CarTitleMapper(int i) {
    kind = i;
  }

  @Override
  public final Object apply(Object obj) {
    int i = kind;
    List list = null;
    if (i != 0) {
      list = (List) obj;
      Intrinsics.checkNotNullExpressionValue(list, "it");
      // A null list fails at the check above instead of reading as false.
      return !list.isEmpty();
    }

    CarInfo carInfo = (CarInfo) obj;
    StringBuilder sb = new StringBuilder();
    String make = carInfo.getMake();
    if (make == null) {
      make = "";
    }
    // Null parts become empty but the space is appended regardless, e.g. make "Honda" with a null
    // model gives "Honda "; this branch expects a non-null CarInfo.
    sb.append(make).append(' ');
    String model = carInfo.getModel();
    if (model == null) {
      model = "";
    }
    sb.append(model);
    return sb.toString();
  }
}
