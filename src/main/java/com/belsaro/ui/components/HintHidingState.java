/*
 * Gives the values for the state in which the floating hint fades out and the placeholder fades
 * back in. HintStateAnimation reads a() to h() as the placeholder, input and hint translations,
 * the two durations, the two alphas and the placeholder delay. All translations therefore return
 * to their rest offset, while the hint and the placeholder run on separate durations.
 */
package com.belsaro.ui.components;

import com.belsaro.R;

/**
 * Durations are read from integer resources once at construction; a(), b(), c() and g() are always
 * 0 and f() is always 1.
 */
public final class HintHidingState implements BelsaroFloatingHintEditText.a_2 {

  public final long hintDisappearDuration;
  public final float placeholderAlpha;
  public final long placeholderAppearDelay;
  public final long placeholderAppearDuration;

  /**
   * The parameter is the view itself, and its Resources supply the three integer timings, so
   * timing changes need only the resources.
   */
  public HintHidingState(BelsaroFloatingHintEditText context) {
    hintDisappearDuration =
        context.getResources().getInteger(R.integer.arg_edit_text_hint_disappear_duration);
    placeholderAlpha = 1f;
    placeholderAppearDelay =
        context.getResources().getInteger(R.integer.arg_edit_text_placeholder_appear_delay);
    placeholderAppearDuration =
        context.getResources().getInteger(R.integer.arg_edit_text_placeholder_appear_duration);
  }

  @Override
  public float a() {
    return 0;
  }

  @Override
  public float b() {
    return 0;
  }

  @Override
  public float c() {
    return 0;
  }

  @Override
  public long d() {
    return placeholderAppearDuration;
  }

  @Override
  public long e() {
    return hintDisappearDuration;
  }

  @Override
  public float f() {
    return placeholderAlpha;
  }

  @Override
  public float g() {
    return 0f;
  }

  @Override
  public long h() {
    // Among the three hint states, only this one returns a nonzero placeholder delay.
    return placeholderAppearDelay;
  }
}
