package com.belsaro.ui.components;

import com.belsaro.R;

public final class b_2 implements BelsaroFloatingHintEditText.a_2 {
  public final float a;
  public final float b;
  public final float c;
  public final long d;

  /**
   * Deltas come from Resources.getDimension, so they are float pixel values for the current
   * display.
   */
  public b_2(BelsaroFloatingHintEditText context) {
    a =
        context.getResources().getDimension(R.dimen.arg_edit_text_floating_hint_top_margin_delta);
    b =
        context.getResources().getDimension(R.dimen.arg_edit_text_input_top_margin_delta);
    c = 1f;
    d = BelsaroFloatingHintEditText.a(context);
  }

  @Override
  public float a() {
    return 0;
  }

  @Override
  public float b() {
    return b;
  }

  /**
   * c() returns the floating-hint delta held in a, while b() returns the input delta held in b.
   */
  @Override
  public float c() {
    return a;
  }

  @Override
  public long d() {
    return 0;
  }

  @Override
  public long e() {
    return d;
  }

  @Override
  public float f() {
    return 0f;
  }

  @Override
  public float g() {
    return c;
  }

  @Override
  public long h() {
    return 0;
  }
}
