/*
 * Converts between NavItem values and their menu resource ids in both directions. For each of the
 * four items, fromMenuId(toMenuId(item)) returns that same item, while an id not in the table maps
 * back to PROFILE.
 */
package app.navigation2;

import com.lanletor.hyrecarandroid.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NavItemMappingKt {
     public static final int toMenuId(NavItem $this$toMenuId) {
         // A null receiver fails here, before the switch is reached.
         Intrinsics.checkNotNullParameter((Object)$this$toMenuId, "<this>");
         switch ($this$toMenuId) {
             case EXPLORE:
                 return R.id.nav_explore;
             case RENTAL:
                 return R.id.nav_rental;
             case PROFILE:
                 return R.id.nav_profile;
             case CHAT:
                 return R.id.nav_chat;
             default:
                 // Only reachable if a constant is added to NavItem without a matching case here.
                 throw new NoWhenBranchMatchedException();
         }
     }

     /**
      * The ids are compared with an if chain instead of a switch on the resource constants.
      */
     public static final NavItem fromMenuId(int $this$fromMenuId) {
         if ($this$fromMenuId == R.id.nav_explore) {
             return NavItem.EXPLORE;
         }
         else if ($this$fromMenuId == R.id.nav_rental) {
             return NavItem.RENTAL;
         }
         else if ($this$fromMenuId == R.id.nav_profile) {
             return NavItem.PROFILE;
         }
         else if ($this$fromMenuId == R.id.nav_chat) {
             return NavItem.CHAT;
         }
         // Any other menu id falls back to the profile tab.
         return NavItem.PROFILE;
     }
}
