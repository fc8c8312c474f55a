/*
 * Rentals tab with swipeable pages. onCreateView inflates a layout that holds a view pager and a
 * tab strip. onActivityCreated gives the pager a RentalPagerAdapter built on the child fragment
 * manager, so the page fragments are nested under this fragment. It then links the tabs to the
 * pager.
 */
package com.welvolin.rentals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanletor.hyrecarandroid.R
import app.binding.TabsAltBaseBinding
import navigation.Enableable
import rental.navigation.RentalPagerAdapter

class RentalFragment : Fragment(), Enableable {

    override fun isEnabled(): Boolean {
        return true
    }

    override fun onActivityCreated(unusedSavedInstanceState: Bundle?) {
        super.onActivityCreated(unusedSavedInstanceState)

        val fragmentManager = childFragmentManager ?: return
        // If the view is gone or either id is missing from the layout, the method returns without
        // wiring the pager.
        val viewPager = view?.findViewById<ViewPager>(R.id.viewpager) ?: return
        val tabLayout = view?.findViewById<TabLayout>(R.id.slidingTabs) ?: return

        viewPager.adapter = RentalPagerAdapter(fragmentManager, resources)
        // Keeps up to 3 pages on each side of the current one, so switching between nearby tabs
        // does not recreate their fragments.
        viewPager.offscreenPageLimit = 3

        // setupWithViewPager creates one tab per adapter page, titled from the adapter's page
        // titles, and keeps tab selection and pager position in sync.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<TabsAltBaseBinding>(inflater, R.layout.fragment_rentals, container, false)
        return binding.root
    }

    companion object
}
