package com.belsaro.ui.components;

import com.belsaro.R;

/**
 * Combines the margin deltas of HintPresentationState with the placeholder duration that
 * HintHidingState reports from d().
 */
public final class PlaceholderErrorPresentationState implements BelsaroFloatingHintEditText.a_2 {
  public final float hintTranslationY;
  public final float inputTranslationY;
  public final float hintAlpha;
  public final long hintDuration;
  public final float placeholderTranslationY;
  public final float placeholderAlpha;
  public final long placeholderDuration;

  public PlaceholderErrorPresentationState(BelsaroFloatingHintEditText context) {
    hintTranslationY =
        context.getResources().getDimension(R.dimen.arg_edit_text_floating_hint_top_margin_delta);
    inputTranslationY =
        context.getResources().getDimension(R.dimen.arg_edit_text_input_top_margin_delta);
    hintAlpha = 1f;
    hintDuration = BelsaroFloatingHintEditText.a(context);
    // Same resource as inputTranslationY, so a() and b() always return the same value.
    placeholderTranslationY =
        context.getResources().getDimension(R.dimen.arg_edit_text_input_top_margin_delta);
    placeholderAlpha = 1f;
    // Same placeholder-duration resource that HintHidingState returns from d().
    placeholderDuration =
        context.getResources().getInteger(R.integer.arg_edit_text_placeholder_appear_duration);
  }

  @Override
  public float a() {
    return placeholderTranslationY;
  }

  @Override
  public float b() {
    return inputTranslationY;
  }

  @Override
  public float c() {
    return hintTranslationY;
  }

  @Override
  public long d() {
    return placeholderDuration;
  }

  @Override
  public long e() {
    return hintDuration;
  }

  @Override
  public float f() {
    return placeholderAlpha;
  }

  @Override
  public float g() {
    return hintAlpha;
  }

  /**
   * Zero here, where HintHidingState returns the placeholder delay from h().
   */
  @Override
  public long h() {
    return 0;
  }
}
