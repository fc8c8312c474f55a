/*
 * Hosts the damage-claim flow. onCreate builds an ActivityComponent from the application's parent
 * component and the RENTAL_ID extra, takes the view model, result handler and analytics from it,
 * wires the toolbar buttons and shows the onboarding fragment. Activity results that carry data go
 * to resultHandler. Three Rx subscriptions then pick out successful camera, gallery and
 * place-picker results and pass them to the matching handlers. All three subscriptions are added
 * to viewModel.disposables, which onDestroy clears.
 */
package com.welvolin.cynodor

import accidentoverview.AccidentOverviewParentComponent
import accidentoverview.AccidentOverviewParentProvider
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.claim.CameraImageHandler
import app.claim.DamageReportViewModel
import app.claim.GalleryImagesHandler
import app.claim.PlaceSelectedHandler
import app.claim.ToolbarHolder
import app.analytics.claim.RentalActions
import app.binding3.ClaimLayoutBinding
import app.renrivik.PhotoAction
import com.google.android.libraries.places.widget.Autocomplete
import com.welvolin.cynodor.onboard.views.OnboardFragment
import com.welvolin.utils.android.ActivityResultListener
import com.lanletor.hyrecarandroid.R
import datelocation.SelectDateAndLocationParentComponent
import datelocation.SelectDateAndLocationParentProvider
import app.di9.ActivityComponent
import di.CynoDorParentProvider
import app.link.flow.FlowDependencies
import app.link.flow.FlowProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.network.NetworkComponentProvider
import app.network.NetworkDependencies
import app.di16.OnboardComponentHolder
import app.di16.OnboardParentProvider
import extensions.valueOr
import thankyou.ThankYouParentComponent
import thankyou.ThankYouParentProvider
import app.viewmodel.ComponentOwner
import app.viewmodel.ComponentProvider

class CynoDorActivity : AppCompatActivity(), ToolbarHolder, OnboardParentProvider,
        ComponentOwner, FlowProvider, SelectDateAndLocationParentProvider, NetworkComponentProvider,
        AccidentOverviewParentProvider, ThankYouParentProvider {

    private lateinit var binding: ClaimLayoutBinding
    private lateinit var component: ActivityComponent
    lateinit var viewModel: DamageReportViewModel
    /**
     * Every provider override below except getToolbar returns this one component. It is only set
     * in onCreate, so calling them before that throws the lateinit exception.
     */
    override fun getComponent(): ComponentProvider = component
    override fun getToolbar(): ClaimToolbar = binding.toolbar
    override fun getDependencies(): FlowDependencies = component
    override fun selectDateAndLocationParent(): SelectDateAndLocationParentComponent = component
    override fun thankYouParent(): ThankYouParentComponent = component
    override fun networkDependencies(): NetworkDependencies = component
    override fun getOnboardComponentHolder(): OnboardComponentHolder = component
    override fun getAccidentOverviewParentComponent(): AccidentOverviewParentComponent = component
    lateinit var resultHandler: ActivityResultListener
    /**
     * Used only when back navigation leaves the fragment back stack empty.
     */
    lateinit var analytics: RentalActions

    /**
     * Returns an empty string when the host container is empty or holds a fragment that is not a
     * BaseCynoDorFragment.
     */
    fun currentToolbarTitle(): String {
        var title = ""
        // findFragmentById returns the fragment now in the container, so after a back press the
        // title follows the fragment that is showing.
        supportFragmentManager.findFragmentById(R.id.hostFragment)?.run {
            when (this) {
                is BaseCynoDorFragment -> title = this.toolbarTitle
            }
        }
        return title
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that carry no Intent are not forwarded, so a picker that returns no data never
        // reaches the handler's result streams.
        data?.let { resultHandler.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * super pops the fragment back stack first. Example: onboarding was added with addToBackStack,
     * so the count is 1; a back press pops it to 0, which logs the rentals event and finishes the
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) {
            analytics.openRentals()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_claim_damage)
        // Without a RENTAL_ID extra nothing below is set up, so the activity finishes before the
        // viewModel is read.
        intent?.let { finalIntent ->
            finalIntent.getStringExtra("RENTAL_ID")?.let { rentalId ->
                if (!::component.isInitialized) {
                    // Built only when not already set. The activity fills two constructor slots
                    // itself, and the rental id comes from the extra.
                    component = ActivityComponent(
                            (application as CynoDorParentProvider).getComponent(),
                            this,
                            this,
                            rentalId)
                    viewModel = component.fragmentProvider.get()
                    resultHandler = component.utilsProvider.get()
                    analytics = component.analyticsProvider.get()
                }


                // The toolbar back button goes through onBackPressed, so it follows the same
                // pop-then-finish rule. Save-for-later finishes at once without popping anything.
                binding.toolbar.backButton.setOnClickListener { onBackPressed() }
                binding.toolbar.saveForLaterButton.setOnClickListener { finish() }
                binding.toolbar.callButton.setOnClickListener { viewModel.callSupport() }

                // Begin your transaction
                if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
                    // Get or create the instance of the fragment
                    val fragment = supportFragmentManager.findFragmentByTag("OnboardFragment") ?: OnboardFragment.newInstance()
                    // Replace the containing view with the onboarding fragment
                    replace(R.id.hostFragment, fragment, "OnboardFragment")
                    // The savedInstanceState check stops a second fragment being added after
                    // recreation, since the fragment manager restores the first. Putting this
                    // first fragment on the back stack is what lets one back press empty it.
                    addToBackStack(null)
                    // Commit the transaction
                    commit()
                }
            }
        }
        // The return also keeps the subscriptions below from reading an unset viewModel.
        if (!::viewModel.isInitialized) {
            finish()
            return
        }
        // Seeds the file store with the view model's current image list, falling back to
        // emptyList() through valueOr.
        viewModel.fileStore.addImages(viewModel.imageList.valueOr(emptyList()))
        // Request codes are PhotoAction ordinals, so reordering that enum changes which results
        // each stream gets. Only RESULT_OK results whose extras hold a Bitmap under "data" pass.
        // The bitmap is resized and saved on the io scheduler, then CameraImageHandler runs on the
        // main thread. An error ends the stream for the rest of the activity's life.
        viewModel.androidUtils.observeResult(PhotoAction.TAKE_PHOTO.ordinal)
                .filter { result -> result.resultCode == Activity.RESULT_OK }
                .filter { result -> result.data.extras?.get("data") is Bitmap }
                .map { intent -> intent.data.extras?.get("data") as Bitmap }
                .map { bitmap ->
                    viewModel.reasonStore.saveBitmap(viewModel.reasonStore.resizeBitmap(bitmap))
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { throwable -> throwable.printStackTrace() },
                        onNext = { image -> CameraImageHandler(viewModel).invoke(image) })
                .addTo(viewModel.disposables)

        viewModel.androidUtils.observeResult(PhotoAction.PICK_IMAGE.ordinal)
                .filter { result -> result.resultCode == Activity.RESULT_OK }
                .map { intent ->
                    val list = mutableListOf<String>()
                    // When several images are picked they arrive in clipData, one URI string per
                    // item. For a single pick clipData is null, and the Intent's own data URI is
                    // added instead.
                    intent.data.clipData?.let { clipData ->
                        for (i in 0 until clipData.itemCount) {
                            // For example, picking three images gives a list of three URI strings
                            // in clip order.
                            list.add(clipData.getItemAt(i).uri.toString())
                        }
                        list
                    } ?: intent.data.data.toString()?.run { list.add(this) }
                    // The list is returned here because the value of the elvis expression above is
                    // discarded.
                    list
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { throwable -> throwable.printStackTrace() },
                        onNext = { listOfImages ->
                            GalleryImagesHandler(viewModel).invoke(listOfImages)
                        })
                .addTo(viewModel.disposables)

        // Unlike the two streams above, this one sets no schedulers, so the place is parsed and
        // handled on whatever thread observeResult emits on.
        viewModel.androidUtils.observeResult(PhotoAction.PICK_PLACE.ordinal)
                .filter { result -> result.resultCode == Activity.RESULT_OK }
                .map { Autocomplete.getPlaceFromIntent(it.data) }
                .subscribeBy(
                        onError = { throwable -> throwable.printStackTrace() },
                        onNext = { selectedPlace -> PlaceSelectedHandler(viewModel).invoke(selectedPlace) })
                .addTo(viewModel.disposables)

    }

    override fun onDestroy() {
        // The check is needed because onCreate can finish before viewModel is set. clear()
        // disposes all three result subscriptions.
        if (::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
        super.onDestroy()
    }

    companion object
}
