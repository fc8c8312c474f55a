package app.zalrivel;

import be0.l_2;

import app.text.regex.p_2;

public final class DescriptionSplitter extends l_2 implements ae0.l_2 {
  public static final DescriptionSplitter INSTANCE = new DescriptionSplitter();

  public DescriptionSplitter() {
    super(1);
  }

  public Object invoke(Object obj) {
    String text = (String) obj;
    j3.a0_2.e(text, "s");
    // Splits the text at spaces for the joiner used on the description text.
    return p_2.U0(text, ' ');
  }
}
