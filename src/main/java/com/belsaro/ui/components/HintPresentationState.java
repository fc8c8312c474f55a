/*
 * Gives the values for the state in which the hint floats above the input. The input and the hint
 * move by their dimension deltas, and the hint reaches alpha 1 over hintDuration. The placeholder
 * gets offset 0, alpha 0, zero duration and zero delay, so it changes at once.
 */
package com.belsaro.ui.components;

import com.belsaro.R;

public final class HintPresentationState implements BelsaroFloatingHintEditText.a_2 {
  public final float hintTranslationY;
  public final float inputTranslationY;
  public final float hintAlpha;
  /**
   * Taken from the view's static a(context) rather than from a resource here, the same source
   * PlaceholderErrorPresentationState uses.
   */
  public final long hintDuration;

  /**
   * Deltas come from Resources.getDimension, so they are float pixel values for the current
   * display.
   */
  public HintPresentationState(BelsaroFloatingHintEditText context) {
    hintTranslationY =
        context.getResources().getDimension(R.dimen.arg_edit_text_floating_hint_top_margin_delta);
    inputTranslationY =
        context.getResources().getDimension(R.dimen.arg_edit_text_input_top_margin_delta);
    hintAlpha = 1f;
    hintDuration = BelsaroFloatingHintEditText.a(context);
  }

  @Override
  public float a() {
    return 0;
  }

  @Override
  public float b() {
    return inputTranslationY;
  }

  @Override
  public float c() {
    return hintTranslationY;
  }

  /**
   * A zero placeholder duration, paired with f() returning 0, hides the placeholder without
   * animation.
   */
  @Override
  public long d() {
    return 0;
  }

  @Override
  public long e() {
    return hintDuration;
  }

  @Override
  public float f() {
    return 0f;
  }

  @Override
  public float g() {
    return hintAlpha;
  }

  @Override
  public long h() {
    return 0;
  }
}
