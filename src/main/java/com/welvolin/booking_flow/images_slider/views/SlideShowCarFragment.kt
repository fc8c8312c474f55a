/*
 * Full-screen photo carousel. newInstance puts the photo list into the arguments, onCreate reads
 * it back and onCreateView inflates the binding. onActivityCreated builds the component from the
 * host activity, which must be a BookingFlowDependenciesHolder or the cast throws. It then fills
 * the adapter with one ImageZoomFragment per photo, wires the pager, the page indicator and the
 * close button, and hides the shared toolbar. onDestroy shows the toolbar again and empties the
 * adapter's page list.
 */
package com.welvolin.booking_flow.images_slider.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import analytics.SlideShowAnalytics
import com.lanletor.hyrecarandroid.R
import app.databinding2.CarouselBinding
import di.SlideShowCarComponent
import app.booking.di2.BookingFlowDependenciesHolder
import app.slideshow.SlidePageListener
import app.slideshow.SlidePagerAdapter
import app.toolbar.views.HcToolbarHolder
import slideshow.SlideShowViewModel

/**
 * Shows Vehicle Pictures in paging Mode
 */
class SlideShowCarFragment: Fragment() {
    private lateinit var component: SlideShowCarComponent
    private lateinit var binding: CarouselBinding
    private lateinit var analytics: SlideShowAnalytics
    private lateinit var toolbarProvider: HcToolbarHolder
    lateinit var adapter: SlidePagerAdapter
    lateinit var viewModel: SlideShowViewModel
    private var photos: java.util.ArrayList<String> = java.util.ArrayList<String>()
    /**
     * Makes the indicator's observer registration happen only once per fragment instance, even if
     * onActivityCreated runs again.
     */
    internal var registered = false

    companion object {
        private const val SLIDE_SHOW_VEHICLE_KEY = "photos_car"

        /** One page a photo address, in list order. */
        fun newInstance(photos: List<String>) = SlideShowCarFragment().apply {
            arguments = Bundle().apply { putStringArrayList(SLIDE_SHOW_VEHICLE_KEY, ArrayList(photos)) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        if (activity != null) {
            val fragmentManager: FragmentManager = activity!!.supportFragmentManager
            val dependencies = (activity as BookingFlowDependenciesHolder).getDependencies()
            component = SlideShowCarComponent(dependencies, fragmentManager)
        }
        analytics = component.getAnalytics().get()

        toolbarProvider = component.getToolbarHolder()
        // The view model's callback goes back through the component's navigator, and the close
        // button below triggers it.
        viewModel = SlideShowViewModel { component.dependencies.navigator.goBack() }
        adapter = component.getAdapter().get()

        // Stays hidden while the carousel shows; onDestroy makes it visible again.
        toolbarProvider.getHcToolbar().visibility = View.GONE
        // binding was set in onCreateView, which runs before this callback, so the pager is
        // available here.
        val viewPager = binding.viewPager
        photos.let { insertBannerDataIntoSlider(viewPager, photos) }
        viewPager.setAdapter(adapter)
        binding.indicator.setViewPager(viewPager)
        if (!this.registered) {
            this.registered = true
            adapter.registerDataSetObserver(binding.indicator.getDataSetObserver())
        }
        viewPager.setOnPageChangeListener(SlidePageListener(this))
        binding.imageView.setOnClickListener {
            analytics.clickDismissedZoomImageScreen()
            viewModel.navigator.navigate()
        }
    }

    /**
     * Each photo becomes an ImageZoomFragment holding its address and its index, under the keys
     * that ImageZoomFragment reads. The index is what that fragment compares against to reset its
     * zoom. For photos [a, b], pages 0 and 1 are appended in that order. The prefix is always
     * empty.
     */
    private fun insertBannerDataIntoSlider(viewPager: ViewPager?, photos: java.util.ArrayList<String>?) {
        for ((index, value) in photos!!.withIndex()) {
            val imageZoomFragment = ImageZoomFragment()
            val bundle = Bundle()
            bundle.putString("URL_IMAGE", value)
            bundle.putInt("POSITION_IMAGE", index)
            bundle.putString("URL_PREFIX", "")
            imageZoomFragment.arguments = bundle
            adapter.items.add(imageZoomFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or without a stored list, photos stays empty and the slider gets no
        // pages. The return exits onCreate from inside let.
        arguments?.let{
            photos = it.getStringArrayList(SLIDE_SHOW_VEHICLE_KEY) ?: java.util.ArrayList<String>()
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_slide_show_car, container, false)
        return binding.root
    }

    override fun onDestroy() {
        toolbarProvider.getHcToolbar().visibility = View.VISIBLE
        super.onDestroy()
        // Pages are only ever appended by insertBannerDataIntoSlider, so this is where the
        // adapter's list is emptied.
        adapter.items.clear()
    }
}
