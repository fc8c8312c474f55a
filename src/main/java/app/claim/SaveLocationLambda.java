/*
 * Callback that receives an address string and stores it on the damage report through
 * DamageReportViewModel.updateLocation. The AccidentLocation is built from the latitude and
 * longitude of the GeoLoc captured at creation.
 */
package app.claim;

import com.welvolin.cynodor.data.AccidentLocation;
import com.lanletor.location.GeoLoc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveLocationLambda extends Lambda implements Function1 {
  public final GeoLoc $location;
  public final DamageReportViewModel this$0;

  @Override
  public final Object invoke(Object obj) {
    String it = (String) obj;
    DamageReportViewModel.updateLocation(this.this$0,
        new AccidentLocation(this.$location.getLat(),
            this.$location.getLng(), it));
    return Unit.INSTANCE;
  }

  public SaveLocationLambda(DamageReportViewModel damageReportViewModel, GeoLoc geoLoc) {
    super(1);
    this.this$0 = damageReportViewModel;
    this.$location = geoLoc;
  }
}
