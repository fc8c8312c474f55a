/*
 * Each invoke looks up toolbarTitle inside the bound ClaimToolbar and returns it as a TextView, or
 * null when findViewById finds no such id.
 */
package app.claim;

import android.widget.TextView;

import com.welvolin.cynodor.ClaimToolbar;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolbarTitleProvider extends Lambda implements Function0 {
  public final ClaimToolbar $this_bind;

  @Override
  public final Object invoke() {
    return (TextView) this.$this_bind.findViewById(R.id.toolbarTitle);
  }

  public ToolbarTitleProvider(ClaimToolbar claimToolbar) {
    super(0);
    this.$this_bind = claimToolbar;
  }
}
