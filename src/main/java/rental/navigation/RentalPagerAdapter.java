/*
 * Supplies the three tabs of the rental list pager (current, pending and past), each a
 * RentalListFragment built for one ScreenType, with titles read from string resources. getItem and
 * getPageTitle both switch on position, and getCount fixes the count at 3, so the pager asks only
 * for positions 0 to 2.
 */
package rental.navigation;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvolin.rentals.list.RentalListFragment;
import com.lanletor.hyrecarandroid.R;

import app.rental.di2.ScreenType;

public final class RentalPagerAdapter extends FragmentPagerAdapter {
    public final Resources resources;

    public RentalPagerAdapter(FragmentManager manager, Resources resources) {
        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, under which
        // only the visible page's fragment is resumed.
        super(manager, 1);
        this.resources = resources;
    }

    @Override
    public Fragment getItem(int i) {
        if (i != 0) {
            if (i == 1) {
                return RentalListFragment.Factory.newInstance(ScreenType.PENDING);
            }
            if (i != 2) {
                // Any position other than 0, 1 or 2 falls back to a CURRENT list, the same as
                // position 0.
                return RentalListFragment.Factory.newInstance(ScreenType.CURRENT);
            }
            return RentalListFragment.Factory.newInstance(ScreenType.PAST);
        }
        return RentalListFragment.Factory.newInstance(ScreenType.CURRENT);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // An out-of-range position gets the literal title "NONE" instead of a resource
                    // string.
                    return "NONE";
                }
                return this.resources.getString(R.string.past_rentals_tab_title);
            }
            return this.resources.getString(R.string.pending_rentals_tab_title);
        }
        return this.resources.getString(R.string.current_rentals_tab_title);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
