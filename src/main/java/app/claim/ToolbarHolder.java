/*
 * Single-method contract for anything that can hand out its ClaimToolbar.
 */
package app.claim;

import com.welvolin.cynodor.ClaimToolbar;

public interface ToolbarHolder {
  ClaimToolbar getToolbar();
}
