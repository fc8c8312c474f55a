package com.belsaro.ui.components;

import com.belsaro.R;

/**
 * Durations are read from integer resources once at construction; a(), b(), c() and g() are always
 * 0 and f() is always 1.
 */
public final class a_2 implements BelsaroFloatingHintEditText.a_2 {

  public final long a;
  public final float b;
  public final long c;
  public final long d;

  public a_2(BelsaroFloatingHintEditText context) {
    a =
        context.getResources().getInteger(R.integer.arg_edit_text_hint_disappear_duration);
    b = 1f;
    c =
        context.getResources().getInteger(R.integer.arg_edit_text_placeholder_appear_delay);
    d =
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
    return d;
  }

  /**
   * Field and accessor letters differ: e() returns the disappear duration held in a, and h()
   * returns the delay held in c.
   */
  @Override
  public long e() {
    return a;
  }

  @Override
  public float f() {
    return b;
  }

  @Override
  public float g() {
    return 0f;
  }

  @Override
  public long h() {
    return c;
  }
}
