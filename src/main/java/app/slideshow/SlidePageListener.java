/*
 * ViewPager page-change listener that, on each selection, walks the adapter's items and drops the
 * one at the selected index. It then calls onPageChanged with that index on each remaining item
 * that implements PageListener.
 */
package app.slideshow;

import kotlin.collections.CollectionsKt;
import androidx.viewpager.widget.ViewPager;

import app.explore.nav.PageListener;

import com.welvolin.booking_flow.images_slider.views.SlideShowCarFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class SlidePageListener implements ViewPager.OnPageChangeListener {
    public final SlideShowCarFragment fragment;

    public SlidePageListener(SlideShowCarFragment slideShowCarFragment) {
        this.fragment = slideShowCarFragment;
    }

    /**
     * The scroll callbacks are required by the interface and do nothing here.
     */
    @Override
    public final void onPageScrolled(int i, float f, int f2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // notify every page except the selected one
        ArrayList q = fragment.getAdapter().items;
        ArrayList arrayList = new ArrayList();
        int i2 = -1;
        for (Object next : q) {
            i2++;
            // The index goes negative only after wrapping past Integer.MAX_VALUE.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Example: with items A, B, C and i = 1, A and C are kept; the next pass then drops
            // any of them that is not a PageListener.
            if (i2 != i) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next2 = it.next();
            if (PageListener.class.isInstance(next2)) {
                arrayList2.add(next2);
            }
        }
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            ((PageListener) it2.next()).onPageChanged(i);
        }
    }
}
