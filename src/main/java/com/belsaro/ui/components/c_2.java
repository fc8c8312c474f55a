package com.belsaro.ui.components;

import com.belsaro.R;

/**
 * Combines the margin deltas of b_2 with the placeholder duration that a_2 reports from d().
 */
public final class c_2 implements BelsaroFloatingHintEditText.a_2 {
  public final float a;
  public final float b;
  public final float c;
  public final long d;
  public final float e;
  public final float f;
  public final long g;

  public c_2(BelsaroFloatingHintEditText context) {
    a =
        context.getResources().getDimension(R.dimen.arg_edit_text_floating_hint_top_margin_delta);
    b =
        context.getResources().getDimension(R.dimen.arg_edit_text_input_top_margin_delta);
    c = 1f;
    d = BelsaroFloatingHintEditText.a(context);
    // Same resource as b, so a() and b() always return the same value.
    e =
        context.getResources().getDimension(R.dimen.arg_edit_text_input_top_margin_delta);
    f = 1f;
    // Same placeholder-duration resource that a_2 returns from d().
    g =
        context.getResources().getInteger(R.integer.arg_edit_text_placeholder_appear_duration);
  }

  @Override
  public float a() {
    return e;
  }

  @Override
  public float b() {
    return b;
  }

  @Override
  public float c() {
    return a;
  }

  @Override
  public long d() {
    return g;
  }

  @Override
  public long e() {
    return d;
  }

  @Override
  public float f() {
    return f;
  }

  @Override
  public float g() {
    return c;
  }

  /**
   * Zero here, where a_2 returns the placeholder delay from h().
   */
  @Override
  public long h() {
    return 0;
  }
}
