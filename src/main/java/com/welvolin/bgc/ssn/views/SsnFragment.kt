/*
 * Shows an SSN entry form, copies every edit into the view model and enables the continue action
 * only for digit-only input of at least nine characters. Once the host activity exists, the
 * fragment takes the view model and the host's toolbar and image button from the activity's
 * component, routes their clicks to the view model and observes three of its live values. Each
 * start recomputes submitNow from the view model's remote settings.
 */
package com.welvolin.bgc.ssn.views

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.toolbar.views.ImageButtonHolder
import app.di11.ComponentGraph
import app.di11.DependencyHost as SsnParentProvider
import com.lanletor.hyrecarandroid.R
import app.ui.binding2.LicenseFormBinding
import handlers.ActionObserver
import license.FrontLicenseObserver
import app.ui.widget.ToastNotifier
import observers.FragmentObserver
import app.bgc.flow.ToolbarHolder
import ssn.SsnViewModel

class SsnFragment : Fragment() {
    lateinit var binding: LicenseFormBinding
    lateinit var viewModel: SsnViewModel
    lateinit var componentBuilder: ComponentGraph
    lateinit var toolbarProvider: ToolbarHolder
    lateinit var actionButtonProvider: ImageButtonHolder
    lateinit var ssnDependency: ToastNotifier

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_ssn, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty and leaves the button disabled; for example
                // "123456789" enables it, while "12345678" or "123-45-678" do not.
                val ssn = s?.toString() ?: ""
                viewModel.ssnNumber = ssn
                // Valid once at least nine characters are entered and all are digits
                viewModel.buttonEnabled.setValue(ssn.length >= 9 && TextUtils.isDigitsOnly(ssn))
            }
        })
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this)
        // The host activity must implement DependencyHost, or this cast throws ClassCastException.
        val component = (activity as SsnParentProvider).getComponent()

        componentBuilder =
            ComponentGraph(
                component
            )
        viewModel = componentBuilder.bgcCheckrProvider.get()
        toolbarProvider = component.getCheckrHelper()
        actionButtonProvider = component.getFileStorage()
        ssnDependency = component.getConfigStore()

        toolbarProvider.getToolbar().saveForLaterButton.setOnClickListener {
            viewModel.onSaveForLaterClick()
        }
        actionButtonProvider.getImageButton().setOnClickListener {
            viewModel.onContinueClick()
        }

        binding.viewModel = viewModel
        // Each observer is tied to this fragment's lifecycle, so it gets values only while the
        // fragment is started or resumed and is removed on destroy.
        viewModel.buttonEnabled.observe(this, FragmentObserver(this, 1))
        viewModel.submitNow.observe(this, ActionObserver(this, 0))
        viewModel.navigationEvent.observe(this, FrontLicenseObserver(this, 2))
        actionButtonProvider.getImageButton().visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onActivityCreated, so viewModel is already set; submitNow is true
        // only when should_submit_now is set and coupon_code matches this literal exactly, case
        // included, and any other start sets it to false.
        viewModel.submitNow.setValue(viewModel.ssnRemote.should_submit_now && viewModel.ssnRemote.coupon_code == "APPFREEBGCABTEST")
    }

    companion object
}
