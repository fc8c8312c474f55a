package com.belsaro.ui.components

// The three states of BelsaroFloatingHintEditText's floating hint are the tree's classes
// HintHidingState (the hint hidden inside the empty input), HintPresentationState (the hint shown
// above the input) and PlaceholderErrorPresentationState (the placeholder shown with an error);
// these give each as the HintAnimation the view plays.

private class HintStateAnimation(private val state: BelsaroFloatingHintEditText.a_2) :
    BelsaroFloatingHintEditText.HintAnimation {
    override fun placeholderTranslationY() = state.a()
    override fun inputTranslationY() = state.b()
    override fun hintTranslationY() = state.c()
    override fun placeholderDuration() = state.d()
    override fun hintDuration() = state.e()
    override fun placeholderAlpha() = state.f()
    override fun hintAlpha() = state.g()
    override fun placeholderStartDelay() = state.h()
}

internal class HintPresentationAnim(view: BelsaroFloatingHintEditText) :
    BelsaroFloatingHintEditText.HintAnimation by HintStateAnimation(HintPresentationState(view))

internal class PlaceholderErrorPresentationAnim(view: BelsaroFloatingHintEditText) :
    BelsaroFloatingHintEditText.HintAnimation by HintStateAnimation(PlaceholderErrorPresentationState(view))

internal class HintHidingAnim(view: BelsaroFloatingHintEditText) :
    BelsaroFloatingHintEditText.HintAnimation by HintStateAnimation(HintHidingState(view))
