package app.slideshow;

import androidx.fragment.app.g0_2;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Page count follows the items list, so an empty list gives zero pages. SlidePageListener reads
 * the same list.
 */
public final class SlidePagerAdapter extends g0_2 {

    public final ArrayList items;

    public SlidePagerAdapter(FragmentManager kv) {
        super(kv);
        this.items = new ArrayList();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Pages have no titles.
        return null;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }
}
