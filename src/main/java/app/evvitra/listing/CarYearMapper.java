/*
 * Maps LiveData values by kind: kind 0 gives a CarInfo's year as text, and any other kind gives
 * whether a list of DamageSection holds a selected DamageAnswer.
 */
package app.evvitra.listing;

import com.welvolin.explore_car.data.models.CarInfo;

import app.reason.DamageAnswer;
import app.reason.DamageSection;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.arch.core.util.Function;

public final class CarYearMapper implements Function {
  public static final CarYearMapper ANY_SELECTED = new CarYearMapper(1);
  public static final CarYearMapper YEAR = new CarYearMapper(0);
  public final int kind;

  public CarYearMapper(int i) {
    kind = i;
  }

  @Override
  public final Object apply(Object obj) {
    switch (kind) {
      case 0:
        CarInfo carInfo = (CarInfo) obj;
        // A null CarInfo and a null year both give an empty string, so the year label never holds
        // null.
        String year = carInfo != null ? carInfo.getYear() : null;
        return year != null ? year : "";
      default:
        // true when any answer of any section is selected
        Iterable iterable = (List) obj;
        // A null list fails here with an exception rather than yielding false.
        Intrinsics.checkNotNullExpressionValue(iterable, "it");
        // The answers of all sections are flattened into one list and scanned until the first
        // selected one, e.g. sections [[unselected], [selected]] give true, while an empty list or
        // sections without answers give false.
        ArrayList list = new ArrayList<>();
        for (DamageSection section : (Iterable<DamageSection>) iterable) {
          CollectionsKt.addAll(list, section.answers);
        }
        Iterator iterator = list.iterator();
        DamageAnswer damageAnswer = null;
        while (iterator.hasNext()) {
          DamageAnswer next = (DamageAnswer) iterator.next();
          if (next.selected) {
            damageAnswer = next;
            break;
          }
        }
        return (damageAnswer != null);
    }
  }
}
