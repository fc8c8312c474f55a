/*
 * Shows a static layout under a toolbar title, both given as resource ids through the arguments of
 * newInstance. onCreate reads them, onCreateView inflates the layout, and onStart sets the title
 * on the activity's toolbar when the activity is an HcToolbarHolder.
 */
package com.welvolin.booking_flow.car_detail.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lanletor.hyrecarandroid.R

import app.toolbar.views.HcToolbarHolder

class SimpleUIFragment : Fragment() {

    private var layoutId: Int? = null
    private var titleResId: Int? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These defaults apply only when arguments exist without the key. With no arguments,
            // both fields stay null and the fallbacks below apply, where the title becomes
            // app_name.
            layoutId = it.getInt(KEY_LAYOUT_ID, R.layout.fragment_how_it_works)
            titleResId = it.getInt(KEY_TITLE_ID, R.string.how_it_works_title)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId ?: R.layout.fragment_how_it_works, container, false)

    }

    /**
     * Setting the title in onStart writes it again each time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()

        val title = resources.getString(titleResId ?: R.string.app_name)


        (activity as? HcToolbarHolder)?.getHcToolbar()?.title?.text = title

    }

    companion object {
        private const val KEY_LAYOUT_ID = "KEY_LAYOUT_ID"
        private const val KEY_TITLE_ID = "KEY_TITLE_ID"

        /** Shows the layout layoutId under the title titleResId. */
        fun newInstance(layoutId: Int, titleResId: Int) = SimpleUIFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_LAYOUT_ID, layoutId)
                putInt(KEY_TITLE_ID, titleResId)
            }
        }
    }
}
