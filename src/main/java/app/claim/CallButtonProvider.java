/*
 * Each invoke looks up callButton inside the bound ClaimToolbar and returns it as an ImageButton,
 * or null when findViewById finds no such id.
 */
package app.claim;

import android.widget.ImageButton;

import com.welvolin.cynodor.ClaimToolbar;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallButtonProvider extends Lambda implements Function0 {
  public final ClaimToolbar $this_bind;

  @Override
  public final Object invoke() {
    return (ImageButton) this.$this_bind.findViewById(R.id.callButton);
  }

  public CallButtonProvider(ClaimToolbar claimToolbar) {
    super(0);
    this.$this_bind = claimToolbar;
  }
}
