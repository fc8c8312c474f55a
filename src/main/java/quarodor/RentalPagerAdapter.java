/*
 * Supplies the two pages of a rental detail pager. Page 0 shows the rental info fragment, built
 * from the full rental, and page 1 shows a documents fragment that receives only the rental id.
 * Page titles come from string resources.
 */
package quarodor;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.welvolin.rentals.detail.documents.RentalDocumentsFragment;
import com.welvolin.rentals.detail.info.views.RentalInfoFragment;
import com.welvolin.rentals.model.Rental;
import com.lanletor.hyrecarandroid.R;

public final
class RentalPagerAdapter extends FragmentPagerAdapter {
    public final Resources resources;
    public final Rental rental;

    public RentalPagerAdapter(FragmentManager fragmentManager, Resources resources, Rental rental) {
        super(fragmentManager, 1);
        this.resources = resources;
        this.rental = rental;
    }

    public final int getCount() {
        return 2;
    }

    /**
     * Positions 0 and 1 map to resource titles, and any other position gets the literal "NONE".
     * Because getCount is 2, a pager asks only for 0 and 1.
     */
    public final CharSequence getPageTitle(int position) {
        return position != 0 ? position != 1 ? "NONE" : this.resources.getString(R.string.tab_title_documents)
                : this.resources.getString(R.string.tab_title_rental_detail);
    }

    // Page 1 shows the rental documents; every other page shows the rental info.
    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;
        if (position != 0) {
            if (position != 1) {
                fragment = RentalInfoFragment.Companion.create(this.rental);
            } else {
                // The documents fragment gets no rental object. It gets only the id, as a string
                // argument under the key "rentalId".
                String id = this.rental.getId();
                fragment = new RentalDocumentsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("rentalId", id);
                fragment.setArguments(bundle);
            }
        } else {
            fragment = RentalInfoFragment.Companion.create(this.rental);
        }
        return fragment;
    }
}
