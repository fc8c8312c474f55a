/*
 * Callback that receives a resolved link item together with a status string.
 */
package io.ui;

import app.deeplink.ResolvedLinkItem;

public interface StatusListener {
    public void onStatusChanged(ResolvedLinkItem linkItem, String status);
}
