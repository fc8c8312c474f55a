package com.belsaro.ui.components

import com.belsaro.R

// The three states of BelsaroFloatingHintEditText's floating hint: the hint shown above the
// input, the placeholder shown with an error, and the hint hidden inside the empty input. Offsets
// and timings come from the component's dimens and integers.

internal class HintPresentationAnim(private val view: BelsaroFloatingHintEditText) :
    BelsaroFloatingHintEditText.HintAnimation {
    private val res get() = view.resources
    override fun placeholderTranslationY() = 0f
    override fun inputTranslationY() = res.getDimension(R.dimen.arg_edit_text_input_top_margin_delta)
    override fun hintTranslationY() = -res.getDimension(R.dimen.arg_edit_text_floating_hint_top_margin_delta)
    override fun hintAlpha() = 1f
    override fun placeholderDuration() = res.getInteger(R.integer.arg_edit_text_placeholder_appear_duration).toLong()
    override fun hintDuration() = res.getInteger(R.integer.arg_edit_text_hint_animation_duration).toLong()
    override fun placeholderAlpha() = 1f
    override fun placeholderStartDelay() = res.getInteger(R.integer.arg_edit_text_placeholder_appear_delay).toLong()
}

internal class PlaceholderErrorPresentationAnim(private val view: BelsaroFloatingHintEditText) :
    BelsaroFloatingHintEditText.HintAnimation {
    private val res get() = view.resources
    override fun placeholderTranslationY() = 0f
    override fun inputTranslationY() = res.getDimension(R.dimen.arg_edit_text_input_top_margin_delta)
    override fun hintTranslationY() = -res.getDimension(R.dimen.arg_edit_text_floating_hint_top_margin_delta)
    override fun hintAlpha() = 1f
    override fun placeholderDuration() = res.getInteger(R.integer.arg_edit_text_placeholder_appear_duration).toLong()
    override fun hintDuration() = res.getInteger(R.integer.arg_edit_text_hint_animation_duration).toLong()
    override fun placeholderAlpha() = 1f
    override fun placeholderStartDelay() = 0L
}

internal class HintHidingAnim(private val view: BelsaroFloatingHintEditText) :
    BelsaroFloatingHintEditText.HintAnimation {
    private val res get() = view.resources
    override fun placeholderTranslationY() = 0f
    override fun inputTranslationY() = 0f
    override fun hintTranslationY() = 0f
    override fun hintAlpha() = 0f
    override fun placeholderDuration() = res.getInteger(R.integer.arg_edit_text_hint_disappear_duration).toLong()
    override fun hintDuration() = res.getInteger(R.integer.arg_edit_text_hint_disappear_duration).toLong()
    override fun placeholderAlpha() = 0f
    override fun placeholderStartDelay() = 0L
}
