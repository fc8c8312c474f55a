/*
 * Shows one rental as swipeable tabs. onCreateView inflates the layout, and onActivityCreated
 * reads the "rental" and "ORIGIN" arguments. It then attaches a RentalPagerAdapter to the
 * ViewPager and links the TabLayout to it. A documents deep link opens on the third page, and
 * isEnabled always reports true.
 */
package com.welvolin.rentals.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.binding.TabsBaseBinding
import com.google.android.material.tabs.TabLayout
import com.welvolin.rentals.model.Rental
import com.lanletor.hyrecarandroid.R
import navigation.Enableable
import navigation.NavSource
import quarodor.RentalPagerAdapter

class QuaroDorContainerFragment : Fragment(), Enableable {

    private lateinit var binding: TabsBaseBinding
    private lateinit var rental: Rental

    private var origin: NavSource = NavSource.NAV_RENTAL_DETAIL

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lifecycleOwner = this
        // A "rental" parcelable argument is required, since without it rental stays unset and
        // reading it for the adapter throws.
        arguments?.getParcelable<Rental>("rental")?.let { rental = it }
        origin = arguments?.getSerializable("ORIGIN") as? NavSource ?: NavSource.NAV_RENTAL_DETAIL

        val viewPager = view?.findViewById<ViewPager>(R.id.viewpager)
        val slidingTabs = view?.findViewById<TabLayout>(R.id.slidingTabs)

        // If either view is missing from the inflated layout, the pager and tabs are not set up at
        // all.
        if (viewPager != null && slidingTabs != null) {
            viewPager.adapter = RentalPagerAdapter(childFragmentManager, resources, rental)
            // Pages up to two away from the current one stay alive when swiping.
            viewPager.offscreenPageLimit = 2

            if (origin == NavSource.NAV_RENTAL_DOCUMENTS_FROM_DEEPLINK) {
                // Index 2 is the third page, and it is chosen before the tabs are linked so the
                // selected tab follows it.
                viewPager.currentItem = 2
            }

            slidingTabs.setupWithViewPager(viewPager)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rental_detail_container, container, false)
        return binding.root
    }

    override fun isEnabled() = true

    companion object
}
