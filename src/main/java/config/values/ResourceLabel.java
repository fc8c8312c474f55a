/*
 * Built in one of three ways. The first uses a fixed string resource with count 500. The second
 * takes a given resource with count 0. The third takes text and its length, with resource id -1.
 * Text is empty in the first two.
 */
package config.values;

import com.lanletor.hyrecarandroid.R;

public final class ResourceLabel {
  public final String text;
  public final int titleRes;
  public final int count;

  public ResourceLabel() {
    titleRes = R.string.obrerio_capture_review_tts;
    text = "";
    count = 500;
  }

  public ResourceLabel(int titleRes) {
    this.titleRes = titleRes;
    this.text = "";
    count = 0;
  }

  public ResourceLabel(String text, int length) {
    this.titleRes = -1;
    this.text = text;
    count = length;
  }
}
