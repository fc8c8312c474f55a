/*
 * Shows why a license eligibility check failed. onCreate reads the error code and message from the
 * arguments. onStart builds the component from the host activity once, copies both values into the
 * view model, and fills its title, description, footer and link LiveData according to the code.
 * The description then gets a clickable, bold, coloured contact span near its end, and the code
 * also picks the animation. The arguments must be read in onCreate and the binding inflated in
 * onCreateView before onStart uses them.
 */
package com.welvolin.bgc.eligibility.views

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding2.AnimatedStatusBinding
import com.google.gson.Gson
import app.di.flow.DependencyProvider as EligibilityParentProvider
import com.lanletor.hyrecarandroid.R
import app.di.flow.FlowComponent
import eligibility.ContactLinkSpan
import eligibility.EligibilityErrorCode
import eligibility.EligibilityViewModel
import eligibility.HelpLinkSpan
import eligibility.RetryLinkSpan
import model.EligibilityMessages
import spans.setSpanInRange

class EligibilityFragment : Fragment() {

  /**
   * Both fields come from the fragment arguments in onCreate, and each stays null when its
   * argument is absent or of another type.
   */
  var eligibilityType: EligibilityErrorCode? = null
  var errorMessage: String? = null

  lateinit var binding: AnimatedStatusBinding
  lateinit var component: FlowComponent
  lateinit var viewModel: EligibilityViewModel

  companion object {
    /**
     * Keys of the fragment arguments read in onCreate.
     */
    private const val ARG_ELIGIBILITY_TYPE: String = "ELIGIBILITY_TYPE"
    private const val ARG_ERROR_MESSAGE: String = "ERROR_MESSAGE"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.let {
      eligibilityType = it.getSerializable(ARG_ELIGIBILITY_TYPE) as? EligibilityErrorCode
      errorMessage = it.getSerializable(ARG_ERROR_MESSAGE) as? String
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eligibility, container, false)

    return binding.root
  }

  override fun onStart() {
    super.onStart()

    // The component and view model are built on the first onStart only, so later starts reuse the
    // same view model instance.
    if (!::component.isInitialized) {
      // The host must be an activity that provides the eligibility dependencies
      activity as Activity
      // The cast throws when the fragment has no activity or when the host does not implement the
      // dependency provider.
      component = FlowComponent((activity as EligibilityParentProvider).getDependencies())
      viewModel = component.viewModelFactory.get()
    }

    binding.apply {
      viewModel = this@EligibilityFragment.viewModel

      // The arguments are copied into the view model on every start, before the branches below
      // read eligibilityType back from it.
      this@EligibilityFragment.viewModel.eligibilityType = eligibilityType
      this@EligibilityFragment.viewModel.errorMessage = errorMessage
    }

    // The error message is used as a key into messageKeys, and the mapped config value is parsed
    // as JSON. Gson returns null for a null string, so a missing key or config value falls back to
    // a default EligibilityMessages.
    val messageKey = viewModel.messageKeys[errorMessage]
    val configValue = messageKey?.let { viewModel.configStore.getValue(messageKey) }
    val messages = Gson().fromJson<EligibilityMessages>(configValue, EligibilityMessages::class.java)
      ?: EligibilityMessages()
    // ERROR, null and any unlisted code fall to the general branch. Only IMAGE_QUALITY takes its
    // texts from the config messages, sets the link and help texts, and shows the footer.
    when (viewModel.eligibilityType) {
      EligibilityErrorCode.IMAGE_QUALITY -> {
        viewModel.titleText.setValue(messages.title)
        viewModel.descriptionText.setValue(SpannableString.valueOf(messages.description))
        viewModel.linkDescriptionText
            .setValue(
                SpannableString.valueOf(messages.linkText)
                    .apply {
                      // setSpanInRange receives the ranges supplied by the config messages, so the
                      // link positions follow the config text rather than fixed offsets.
                      setSpanInRange(messages.retryLinkRange, RetryLinkSpan(viewModel))

                      setSpanInRange(messages.helpLinkRange, HelpLinkSpan(viewModel))
                    }
            )
        viewModel.footerButtonTitle.setValue(messages.footerButtonTitle)
        viewModel.helpButtonTitle.setValue(messages.helpLabel)
        viewModel.footerVisible.setValue(true)
      }
      EligibilityErrorCode.WRONG_FORMAT -> {
        viewModel.titleText.setValue(viewModel.strings.title_text_classification)
        viewModel.descriptionText.setValue(
            SpannableString.valueOf(viewModel.strings.description_text_classification)
        )
        viewModel.footerButtonTitle.setValue(viewModel.strings.retry_footer_button_title)
        viewModel.footerVisible.setValue(false)
      }
      EligibilityErrorCode.WRONG_DOCUMENT -> {
        viewModel.titleText.setValue(viewModel.strings.title_text_doc_structure)
        viewModel.descriptionText.setValue(
            SpannableString.valueOf(viewModel.strings.description_text_doc_structure)
        )
        viewModel.footerButtonTitle.setValue(viewModel.strings.retry_footer_button_title)
        viewModel.footerVisible.setValue(false)
      }
      EligibilityErrorCode.LICENSE_EXPIRES -> {
        viewModel.titleText.setValue(viewModel.strings.title_text_dl_expires_soon)
        viewModel.descriptionText.setValue(
            SpannableString.valueOf(viewModel.strings.description_text_dl_expires_soon)
        )
        viewModel.footerButtonTitle.setValue(viewModel.strings.done_footer_button_title)
        viewModel.footerVisible.setValue(false)
      }
      EligibilityErrorCode.TOO_YOUNG -> {
        viewModel.titleText.setValue(viewModel.strings.title_text_too_young)
        viewModel.descriptionText.setValue(
            SpannableString.valueOf(viewModel.strings.description_text_too_young)
        )
        viewModel.footerButtonTitle.setValue(viewModel.strings.done_footer_button_title)
        viewModel.footerVisible.setValue(false)
      }
      EligibilityErrorCode.INAUTHENTIC -> {
        viewModel.titleText.setValue(viewModel.strings.title_text_inauthentic)
        viewModel.descriptionText.setValue(
            SpannableString.valueOf(viewModel.strings.description_text_inauthentic)
        )
        // The footer title here comes from a context string resource rather than from the strings
        // object.
        viewModel.footerButtonTitle.setValue(viewModel.context.getString(R.string.eligibility_footer_find_car))
        // Needs a description of at least 191 characters, because setSpan throws
        // IndexOutOfBoundsException for a range past the end.
        viewModel.descriptionText.value?.setSpan(StyleSpan(Typeface.BOLD), 181, 191, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewModel.footerVisible.setValue(false)
      }
      EligibilityErrorCode.TOO_MANY_ATTEMPTS -> {
        viewModel.titleText.setValue(viewModel.strings.title_text_attempts)
        viewModel.descriptionText.setValue(
            SpannableString.valueOf(viewModel.strings.description_text_attempts)
        )
        viewModel.footerButtonTitle.setValue(viewModel.strings.retry_footer_button_title)
        viewModel.footerVisible.setValue(false)
      }
      else -> {
        viewModel.titleText.setValue(viewModel.strings.title_text_general)
        // The greedy pattern replaces everything from the first "$(" to the last ")" with the
        // error message, or with nothing when the message is null. escapeReplacement keeps any $
        // or backslash in the message literal, so "Failed: $(reason)." with the message "timeout"
        // becomes "Failed: timeout.".
        viewModel.descriptionText.setValue(
            SpannableString.valueOf(
                viewModel.strings.description_text_general.replace(
                    "\\$\\(.*\\)".toRegex(),
                    Regex.escapeReplacement(viewModel.errorMessage ?: "")
                )
            )
        )
        viewModel.footerButtonTitle.setValue(viewModel.strings.retry_footer_button_title)
        viewModel.footerVisible.setValue(false)
      }
    }

    val contactLinkSpan = ContactLinkSpan(viewModel)
    // The contact spans cover [range - 17, range - 1), which is the 16 characters before the last
    // one. A 200-character description gives 183 to 199, and for TOO_MANY_ATTEMPTS range first
    // drops by 38, giving 145 to 161. The spans are added to the stored string in place, without
    // another setValue.
    var range = viewModel.descriptionText.value?.length
    if (range != null) {
      if (viewModel.eligibilityType == EligibilityErrorCode.TOO_MANY_ATTEMPTS) {
          range -= 38
      }
      viewModel.descriptionText.value?.setSpan(contactLinkSpan, range - 17, range - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      viewModel.descriptionText.value?.setSpan(StyleSpan(Typeface.BOLD), range - 17, range - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      viewModel.descriptionText.value?.setSpan(
              ForegroundColorSpan(viewModel.context.getColor(R.color.black_445571)),
              range - 17,
              range - 1,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }

    // LinkMovementMethod lets clickable spans in the title text respond to touches.
    binding.titleText.movementMethod = LinkMovementMethod.getInstance()

    // The animation follows the fragment's own eligibilityType, which matches the value copied
    // into the view model above. A null or unlisted type leaves the animation unchanged.
    when (eligibilityType) {
      EligibilityErrorCode.WRONG_FORMAT ->
          binding.animation.setAnimation(R.raw.eligibility_magnify_glass)
      EligibilityErrorCode.IMAGE_QUALITY ->
          binding.animation.setAnimation(R.raw.eligibility_camera)
      EligibilityErrorCode.LICENSE_EXPIRES ->
          binding.animation.setAnimation(R.raw.eligibility_error)
      EligibilityErrorCode.TOO_YOUNG ->
          binding.animation.setAnimation(R.raw.eligibility_error)
      EligibilityErrorCode.INAUTHENTIC ->
          binding.animation.setAnimation(R.raw.inauthentic_success)
      EligibilityErrorCode.TOO_MANY_ATTEMPTS ->
          binding.animation.setAnimation(R.raw.eligibility_error)
      EligibilityErrorCode.ERROR ->
          binding.animation.setAnimation(R.raw.eligibility_error)
      EligibilityErrorCode.WRONG_DOCUMENT ->
          binding.animation.setAnimation(R.raw.eligibility_magnify_glass)
      else -> {}
    }

    // Clicking the icon calls the view model's backEligibility.
    binding.icon.setOnClickListener { viewModel.backEligibility() }
  }
}
