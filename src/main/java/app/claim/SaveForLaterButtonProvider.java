/*
 * Each invoke looks up saveForLaterButton inside the bound ClaimToolbar and returns it as a
 * Button, or null when findViewById finds no such id.
 */
package app.claim;

import android.widget.Button;

import com.welvolin.cynodor.ClaimToolbar;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveForLaterButtonProvider extends Lambda implements Function0 {
  public final ClaimToolbar $this_bind;

  @Override
  public final Object invoke() {
    return (Button) this.$this_bind.findViewById(R.id.saveForLaterButton);
  }

  public SaveForLaterButtonProvider(ClaimToolbar claimToolbar) {
    super(0);
    this.$this_bind = claimToolbar;
  }
}
