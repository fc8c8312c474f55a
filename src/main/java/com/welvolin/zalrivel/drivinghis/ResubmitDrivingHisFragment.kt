/*
 * Shows the instructions screen for resubmitting driving history documents. onCreateView inflates
 * the data-binding layout. onActivityCreated then builds the list component once, takes the view
 * model from it and wires the back button. It binds the view model's remote data through
 * DescriptionBinder and fetches the instructions on an IO thread, handling the result on the main
 * thread. The subscription joins the view model's disposables, which are cleared in onDestroy.
 */
package com.welvolin.zalrivel.drivinghis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.aldenex.DescriptionBinder
import app.aldenex.RemoteDataHandler
import app.aldenex.ResubmitViewModel
import app.aldenex.ScreenErrorHandler
import app.di6.ListComponent
import app.di6.ScreenProvider
import com.lanletor.hyrecarandroid.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import zalrivel.binding.DrivingHisInsBinding
import navigation.Enableable

class ResubmitDrivingHisFragment : Fragment(), Enableable {

  lateinit var viewModel: ResubmitViewModel
  lateinit var binding: DrivingHisInsBinding

  /**
   * Null until the first onActivityCreated; the check below keeps one component and one view model
   * per fragment instance.
   */
  private var diComponent: ListComponent? = null

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Setting the lifecycle owner lets LiveData expressions in the bound layout update the views.
    binding.lifecycleOwner = this

    if (diComponent == null) {
      // The host activity must implement ScreenProvider or this cast throws.
      diComponent = ListComponent((activity as ScreenProvider).screenDependencies(), activity!!).also {
        viewModel = it.viewModelProvider.get()
      }
    }

    binding.toolbar.title.text = getString(R.string.driving_history_instrucitons_title)
    binding.toolbar.backButton.setOnClickListener {
      findNavController().popBackStack()
      Unit
    }

    with(viewModel) {
      binding.setViewModel(this)
      remoteData.observe(this@ResubmitDrivingHisFragment, DescriptionBinder(this@ResubmitDrivingHisFragment, this))
      drivingHisRepository
          .getAldeNexIns()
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
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resubmit_driving_his, container, false)
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Guarded because viewModel is lateinit and stays unset if onActivityCreated never ran.
    if(::viewModel.isInitialized) viewModel.disposables.clear()
  }

  override fun isEnabled(): Boolean {
    return false
  }

  companion object

}
