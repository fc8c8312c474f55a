/*
 * Observes screen data and redraws one of three fragments, chosen by kindOfDest, casting the
 * fragment, view model and emitted value to match. Kind 0 builds the profile-image resubmit
 * description with bold text and a help link. Kind 1 builds the rental-cancel note with a policy
 * link and rebuilds the reason radio buttons. Any other kind loads the owner photo on the rental
 * info screen. The caller must pass a matching trio, because a mismatched type throws
 * ClassCastException at the first cast.
 */
package profile.image

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.camera.core.Utils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvolin.zalrivel.model.ProfileImageInsRemote
import com.welvolin.zalrivel.profimage.ResubmitProfileImageFragment
import com.welvolin.rentals.cancel.RentalCancelReasonFragment
import com.welvolin.rentals.cancel.model.CancelRentalRemote
import rental.cancel.ui.CancelPolicySpan
import rental.cancel.ui.RentalCancelViewModel
import com.welvolin.rentals.detail.info.views.RentalInfoFragment
import com.welvolin.utils.android.ImagePreset
import com.welvolin.utils.android.ImageUrlKt
import com.lanletor.hyrecarandroid.R
import app.fragment.clicks.FragmentClickListener
import rental.details.RentalDetailsViewModel
import spans.setBoldText
import spans.setLinkText

class ScreenUpdateObserver(val fragment: Fragment, val viewModel: Any, val kindOfDest: Int) : Observer<Any> {
    override fun onChanged(model: Any) {
        when (kindOfDest) {
            0 -> {
                // These bare casts act as smart casts, so the rest of the branch uses the concrete
                // types.
                fragment as ResubmitProfileImageFragment
                viewModel as ProfileImageViewModel
                model as ProfileImageInsRemote

                val styledDescription = SpannableString(model.descriptionList.joinToString(" ") { it })
                // Bolds the second description entry, so the list needs at least two items or the
                // index lookup throws.
                styledDescription.setBoldText(model.descriptionList[1])
                styledDescription.setLinkText(
                    model.supportTextTitle,
                    ProfileImageLinkSpan(model = viewModel, fragment = fragment)
                )
                fragment.binding.errorView.descriptionText.text = styledDescription
                // Without LinkMovementMethod, taps on the text never reach ProfileImageLinkSpan.
                fragment.binding.errorView.descriptionText.movementMethod = LinkMovementMethod.getInstance()
            }
            1 -> {
                fragment as RentalCancelReasonFragment
                viewModel as RentalCancelViewModel
                model as CancelRentalRemote

                // The placeholder is replaced case-sensitively by the link text; for example, "See
                // $(cancel_policy)" with link text "policy" becomes "See policy".
                val description = model.noteDes.replace("\$(cancel_policy)", model.policyLinkText, false)
                // The case-insensitive search returns the first occurrence, which marks where the
                // policy span starts.
                val linkStartIndex = description.indexOf(model.policyLinkText, ignoreCase = true)

                with(fragment) {
                    // This spanned string carries the clickable policy link shown in the title below.
                    val styledNote = SpannableString(description).apply {
                        setSpan(
                            CancelPolicySpan(viewModel),
                            linkStartIndex,
                            linkStartIndex + model.policyLinkText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.titleText.text = styledNote
                    binding.titleText.movementMethod = LinkMovementMethod.getInstance()
                    // Clears earlier buttons so that each new emission replaces the options
                    // instead of adding duplicates.
                    binding.optionGroup.removeAllViews()
                    model.reasonOptions.forEach { reason ->
                        val radioButtonView = layoutInflater.inflate(
                            R.layout.item_reason,
                            null
                        ) as RadioButton
                        radioButtonView.text = reason
                        radioButtonView.tag = reason
                        // Params are set explicitly because inflating with a null parent drops the
                        // layout root's own params.
                        radioButtonView.layoutParams = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        )

                        radioButtonView.setOnClickListener(FragmentClickListener(viewModel, fragment, 2))
                        binding.optionGroup.addView(radioButtonView)
                    }
                }
            }
            else -> {
                fragment as RentalInfoFragment
                viewModel as RentalDetailsViewModel
                // In this branch the emitted value is a String, passed to imageUrl with the
                // small-owner preset and the image config's default prefix.
                model as String

                // The profile drawable shows while loading and on failure; the image is
                // center-cropped, then rounded with 12 dp converted to pixels.
                Glide.with(fragment.binding.ownerImageView)
                    .load(ImageUrlKt.imageUrl(model, ImagePreset.SMALL_OWNER_IMAGE, viewModel.imageConfig.default_prefix))
                    .placeholder(R.drawable.img_profile)
                    .error(R.drawable.img_profile)
                    .transform(CenterCrop(), RoundedCorners(Utils.dpToPx(12)))
                    .into(fragment.binding.ownerImageView)
            }
        }
    }
}
