/*
 * Read-only user targeting data for an ad request: age, keywords, location and a test-device flag,
 * plus older deprecated fields.
 */
package ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationUserInfo {
   int getAge();

   @Deprecated
   Date getBirthday();

   @Deprecated
   int getGender();

   Set<String> getKeywords();

   Location getLocation();

   @Deprecated
   boolean isDesignedForFamilies();

   boolean isTestDevice();
}
