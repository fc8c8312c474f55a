/*
 * Pager adapter that serves fragments from its items list, one page per element; the page count
 * follows the list size, and pages have no titles.
 */
package app.slideshow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class SlidePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Every element must be a Fragment, or getItem fails its cast.
     */
    public final ArrayList items;

    public SlidePagerAdapter(FragmentManager kv) {
        super(kv);
        this.items = new ArrayList();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return null;
    }

    @Override
    public final Fragment getItem(int i) {
        // One page a fragment of the list, in list order.
        return (Fragment) this.items.get(i);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }
}
