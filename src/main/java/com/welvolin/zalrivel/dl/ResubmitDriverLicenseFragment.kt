/*
 * Shows the instructions screen for resubmitting a driver's license photo. onCreateView must run
 * first, because it inflates the data-binding layout that the lateinit binding holds.
 * onActivityCreated then builds the dependency component once, takes the view model from it and
 * wires the back and footer buttons. It also observes the view model's remote data and fetches the
 * instructions on an IO thread, handling the result on the main thread. That subscription is added
 * to the view model's disposables, which onDestroy clears.
 */
package com.welvolin.zalrivel.dl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.zalrivel.DriverLicenseObserver
import app.zalrivel.DriverLicenseViewModel
import app.zalrivel.RemoteDataHandler
import app.zalrivel.ScreenErrorHandler
import app.di6.DetailComponent
import app.di6.FullProvider
import com.lanletor.hyrecarandroid.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import zalrivel.binding.DriverLicenseInsBinding
import navigation.Enableable

class ResubmitDriverLicenseFragment : Fragment(), Enableable {

  lateinit var binding: DriverLicenseInsBinding
  lateinit var viewModel: DriverLicenseViewModel
  /**
   * Stays null until the first onActivityCreated, so the component and view model are built only
   * once per fragment instance.
   */
  private var diComponent: DetailComponent? = null

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    binding.lifecycleOwner = this

    if (diComponent == null) {
      // The host activity must implement FullProvider, otherwise this cast throws a
      // ClassCastException.
      diComponent = DetailComponent(
          (activity as FullProvider).fullDependencies(), activity!!
      ).also {
        viewModel = it.viewModelProvider.get()
      }
    }

    binding.toolbar.title.text = getString(R.string.driver_license_instructions_title)
    binding.toolbar.backButton.setOnClickListener {
      findNavController().popBackStack()
      Unit
    }

    with(viewModel) {
      binding.setViewModel(this)
      remoteLiveData.observe(
          this@ResubmitDriverLicenseFragment, DriverLicenseObserver(this@ResubmitDriverLicenseFragment,this))

      binding.footerButton.setOnClickListener {
        // Navigates with the activity's primary nav controller rather than this fragment's own
        // findNavController.
        val activityNC = requireActivity().getPrimaryNavController()
        activityNC.navigate(DriverLicenseFragmentDirections.actionDlToCamera())
      }

      // A new fetch starts on every onActivityCreated; both the error and the success are handed
      // to handlers built around the view model.
      resubmitRepository
          .getDriverLicenseIns()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeBy(
              onError = { ScreenErrorHandler(this).invoke(it) },
              onSuccess = { RemoteDataHandler(this).invoke(it) }
          )
          .addTo(disposables)

    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resubmit_dl, container, false)
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // viewModel is lateinit and is unset if onActivityCreated never ran, so this check avoids an
    // exception; clearing disposes any fetch still in flight.
    if(::viewModel.isInitialized) viewModel.disposables.clear()
  }

  override fun isEnabled(): Boolean {
    return false
  }

  companion object

}
