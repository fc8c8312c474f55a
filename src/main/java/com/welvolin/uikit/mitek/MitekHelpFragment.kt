/*
 * Shows a help message for driver's license capture, chosen by a HelpType passed in the fragment
 * arguments. newInstance puts the type into the arguments Bundle, and onCreate reads it back.
 * onCreateView inflates the binding, and onActivityCreated then fills in the text and wires the
 * retry button, so the binding already exists when it is used.
 */
package com.welvolin.uikit.mitek

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanletor.hyrecarandroid.R
import mitekbinding.MitekFailoverBinding
import mitekhelp.HelpType

class MitekHelpFragment : Fragment() {

    private lateinit var binding: MitekFailoverBinding
    private var helpType: HelpType? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing or non-HelpType argument leaves helpType null and falls to the else branch,
        // which shows the front text and sets no button listener.
        when (helpType) {
            HelpType.FRONT_LICENSE -> {
                binding.helpText.text = getString(R.string.front_license_help_des)
                // Retry is forwarded only when the host activity is a MitekActivity; under any
                // other host the cast yields null and the tap does nothing.
                binding.helpButton.setOnClickListener {
                    (activity as? MitekActivity)?.onRetry()
                }
            }
            HelpType.BACK_LICENSE -> {
                binding.helpText.text = getString(R.string.back_license_help_des)
                binding.helpButton.setOnClickListener {
                    (activity as? MitekActivity)?.onRetry()
                }
            }
            else -> {
                binding.helpText.text = getString(R.string.front_license_help_des)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            helpType = it.getSerializable(ARG_HELP_TYPE) as? HelpType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mitek_failover, container, false)
        return binding.root
    }

    companion object {
        private const val ARG_HELP_TYPE = "ARG_HELP_TYPE"
        /** No help type: the value the help's click listeners (app.ui.handlers.FragmentClickListener) name. */
        const val UNSET_VALUE = -1

        @JvmStatic
        fun newInstance(type: HelpType): MitekHelpFragment {
            val fragment = MitekHelpFragment()
            val args = Bundle()
            args.putSerializable(ARG_HELP_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}
