/*
 * Final AdRequest subtype with a single ten-argument constructor covering context, ad string,
 * bundles, flag, location, two numbers and two labels.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public final class TertiaryAdRequest extends AdRequest {
   public TertiaryAdRequest(Context context, String adString, Bundle params, Bundle extras, boolean flag, Location location, int value, int otherValue, String label, String otherLabel) {
   }
}
