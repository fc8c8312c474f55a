/*
 * Shows a non-cancelable bottom sheet for rating a finished rental, switching between a collapsed
 * layout with a star bar and an expanded layout with the owner headline and the question list.
 * onCreateView sizes the window, keeps the sheet behaviour and inflates the binding;
 * onActivityCreated then resolves the view model, reads the rental argument, fills the adapter and
 * registers a sheet callback. The sheet state and the layout are kept in step both ways:
 * showRatingInput and showOwnerRatingHeadline set COLLAPSED and EXPANDED, and the callback maps
 * those states back to the same two methods unless loading is in progress. Each answered question
 * recomputes whether submission is allowed.
 */
package com.welvolin.rentals.detail.rating

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvolin.rentals.model.Rental
import com.welvolin.utils.android.ImagePreset
import com.welvolin.utils.android.ImageUrlKt
import com.lanletor.hyrecarandroid.R
import app.binding.RentalRatingBaseBinding
import app.rating.RatingAdapter
import app.rating.RatingCallback
import app.rating.RatingFragmentBarListener
import app.ui.callbacks4.BreakdownObserver
import app.ui.listeners2.FragmentClickListener
import app.component.AppComponentImpl
import app.component.AppComponentProvider
import quarodor.RentalRatingViewModel

class RatingFragment : BottomSheetDialogFragment(),
    RatingCallback {

    companion object Factory {
        /** The companion under the name the R8-merged listeners read. */
        @JvmField val FACTORY: Factory = this

        /**
         * Builds the only supported instance, carrying the rental as a Parcelable under "rental",
         * which onActivityCreated reads back.
         */
        fun newInstance(rental: Rental): RatingFragment {
            val fragment = RatingFragment()
            val arguments = Bundle()
            arguments.putParcelable("rental", rental)
            fragment.arguments = arguments
            // Back presses and outside touches do not close the sheet, so only the dismiss images
            // and the expanded footer button close it.
            fragment.isCancelable = false
            return fragment
        }
    }

    lateinit var binding: RentalRatingBaseBinding
    lateinit var viewModel: RentalRatingViewModel
    /**
     * Nullable because the argument may be missing; image loading and the owner headline then fall
     * back to a null image and an empty name.
     */
    @JvmField var rental: Rental? = null
    lateinit var behaviour: BottomSheetBehavior<*>

    lateinit var ratingAdapter : RatingAdapter

    /**
     * Runs after onCreateView, so binding and behaviour are already set when they are used here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setLifecycleOwner(this)
        (activity as? AppComponentProvider)?.getAppComponent()?.let { ac ->
            val factoryProvider = (ac as AppComponentImpl).factoryProvider
            // The view model must be resolved before showRatingInput below, which reads its remote
            // texts and image config.
            viewModel = factoryProvider.get()
        }
        rental = arguments?.getParcelable("rental")

        showRatingInput()

        binding.viewModel = viewModel
        viewModel.isLoading.observe(this, BreakdownObserver(this, 2))

        ratingAdapter = RatingAdapter(this)

        binding.apply {
            questionsRecyclerView.adapter = ratingAdapter
            questionsRecyclerView.layoutManager = LinearLayoutManager(activity)
            ratingAdapter.items.clear()
            // A null ratingCategories leaves the adapter with no questions.
            ratingAdapter.items.addAll(this@RatingFragment.viewModel.ratingCategories?.ratingItems ?: emptyList())
            ratingAdapter.notifyDataSetChanged()
            dismissRatingImage.setOnClickListener { dismiss() }
            dismissRatingExpandedImage.setOnClickListener { dismiss() }
            dismissRatingFinalImage.setOnClickListener { dismiss() }
            collapsedFooterButton.setOnClickListener(FragmentClickListener(this@RatingFragment, 3))
            expandedFooterButton.setOnClickListener {
                dismiss()
            }
        }

        // Registered after the first showRatingInput call, so that first collapse happens without
        // this callback attached.
        behaviour.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // A null loading value counts as not loading; while loading, dragging
                        // changes the sheet state without swapping the layout.
                        if(viewModel.isLoading.value != true) {
                            showRatingInput()
                        }
                    }
                    // Half expanded is treated like expanded, and showOwnerRatingHeadline then
                    // moves the sheet on to fully expanded.
                    BottomSheetBehavior.STATE_HALF_EXPANDED,
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (viewModel.isLoading.value != true) {
                            showOwnerRatingHeadline()
                        }
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // The dialog already exists here because DialogFragment builds it before inflating the
        // view, so its window can be placed at the bottom and stretched to full width.
        dialog?.window?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)

        val window = dialog?.window?.attributes
        window?.width =
            WindowManager.LayoutParams.MATCH_PARENT

        dialog?.window?.attributes = window

        // Works only while the dialog is a BottomSheetDialog, which BottomSheetDialogFragment
        // creates by default.
        behaviour = (dialog as BottomSheetDialog).behavior
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_rating, container, false)
        // Peek height is in pixels, so the collapsed height differs between screen densities.
        behaviour.setPeekHeight(640)

        return binding.root
    }

    private fun showRatingInput() {
        // Collapsing also triggers the sheet callback, which calls this method again once the
        // state is reached.
        behaviour.setState(BottomSheetBehavior.STATE_COLLAPSED)
        binding.apply {
            thankYouState.visibility = View.GONE

            headerExpandedParent.visibility = View.VISIBLE
            headerCollapsedParent.visibility = View.GONE

            headerExpandedContainer.visibility = View.GONE
            headerCollapsedContainer.visibility = View.VISIBLE
            carDetailTop.root.visibility = View.VISIBLE
            ratingTitleView.text = this@RatingFragment.viewModel.introRemote.headline_text
            Glide.with(carDetailTop.carImage)
                .load(ImageUrlKt.imageUrl(rental?.carImg, ImagePreset.SMALL_LISTING_IMAGE, this@RatingFragment.viewModel.imageConfig.default_prefix))
                .placeholder(R.drawable.bg_car_photo)
                .centerCrop()
                .into(carDetailTop.carImage)

            // Registered on every call, replacing the previous listener on the same bar.
            ratingBar.setOnRatingBarChangeListener(
                RatingFragmentBarListener(
                    this@RatingFragment
                )
            )
        }

    }

    /**
     * Mirror of showRatingInput: hides the top car card and shows the expanded header with the car
     * image in the bottom card.
     */
    fun showOwnerRatingHeadline() {
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        binding.apply {
            thankYouState.visibility = View.GONE
            headerExpandedParent.visibility = View.VISIBLE
            headerCollapsedContainer.visibility = View.GONE
            carDetailTop.root.visibility = View.GONE


            headerCollapsedParent.visibility = View.VISIBLE
            headerExpandedContainer.visibility = View.VISIBLE

            Glide.with(carDetailBottom.carImage)
                .load(ImageUrlKt.imageUrl(rental?.carImg, ImagePreset.SMALL_LISTING_IMAGE, this@RatingFragment.viewModel.imageConfig.default_prefix))
                .placeholder(R.drawable.bg_car_photo)
                .centerCrop()
                .into(carDetailBottom.carImage)

            // Replaces the literal placeholder text; for example "Rate ${owner_name}" becomes
            // "Rate " followed by the owner's name, or just "Rate " when ownerName is null.
            ratingTitleView.text = this@RatingFragment.viewModel.categoriesRemote.rating_headline_owner.replace("\${owner_name}", rental?.ownerName ?: "")
        }
    }

    /**
     * Ignores itemId and rechecks every item: values 3 and 0 give false, 3 and 5 give true, and an
     * empty list gives true because all is true on no items.
     */
    override fun onAnswered(itemId: String) {
        with(viewModel.isSubmitting) {
            postValue(ratingAdapter.items.all { item -> item.value > 0 })
        }
    }

}
