/*
 * Single shared function object that trims only the space character from both ends of its input.
 * It is applied to each element when the detail text list is joined.
 */
package app.zalrivel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DetailTextSplitter extends Lambda implements Function1 {
  public static final DetailTextSplitter INSTANCE = new DetailTextSplitter();

  public DetailTextSplitter() {
    super(1);
  }

  public Object invoke(Object obj) {
    String text = (String) obj;
    Intrinsics.checkNotNullParameter(text, "s");
    return StringsKt.trim(text, ' ');
  }
}
