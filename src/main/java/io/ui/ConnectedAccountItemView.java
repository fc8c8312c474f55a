/*
 * Row view that shows a connected account's partner logo and a connection status marker. bind must
 * run first: it stores the search item, which getConnectedAccount then requires, sets the large
 * logo and calls setStatusIndicator. setStatusIndicator resolves a ConnectionStatus from the item
 * and the isActive flag. It then either switches to the pending-connection views or shows a
 * coloured badge through setStatusBadge. Child views are looked up through findCachedView, which
 * keeps found views in viewCache.
 */
package io.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.search.ConnectionStatus;
import app.search.ItemStatusKt;
import app.search.SearchResultsAdapter;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroLinkItemLogo;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;

public final class ConnectedAccountItemView
extends ConstraintLayout {
    public SearchResultsAdapter.SearchItem connectedAccount;
    public LinkedHashMap viewCache;

    public ConnectedAccountItemView(Context context) {
        super(context, null, 0);
        this.viewCache = new LinkedHashMap();
        // Inflates the row layout with this view as its parent, so findViewById on this view
        // reaches the child ids used below.
        View.inflate(context, R.layout.arg_connected_account_item, this);
    }

    /**
     * The error group becomes visible even when the drawable resolves to null; in that case the
     * indicator background is left unchanged.
     */
    private final void setStatusBadge(int colorRes) {
        ((Group)this.findCachedView(R.id.errorStatusViewGroup)).setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.arg_ic_orange_circle_small);
        if (drawable != null) {
            int color = ContextCompat.getColor(this.getContext(), colorRes);
            // Tints a mutated copy of the small circle drawable with the status colour before it
            // is set as the indicator background.
            drawable = drawable.mutate();
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color);
            this.findCachedView(R.id.statusIndicator).setBackground(drawable);
        }
    }

    private final void setStatusIndicator(boolean isActive) {
        int color;
        ConnectionStatus connectionStatus = ItemStatusKt.resolveStatus(this.getConnectedAccount(), isActive);
        // A null status leaves every view as it was.
        if (connectionStatus == null) {
            return;
        }
        switch (connectionStatus) {
            // The Connecting state hides the error group and the large logo. It then shows the
            // pending group, whose logo is built from the partner's logo URL and name.
            case Connecting: {
                ((Group)this.findCachedView(R.id.errorStatusViewGroup)).setVisibility(View.GONE);
                ((BelsaroLinkItemLogo)this.findCachedView(R.id.largeLinkLogo)).setVisibility(View.GONE);
                ((Group)this.findCachedView(R.id.pendingConnectionStateViewGroup)).setVisibility(View.VISIBLE);
                BelsaroLinkItemLogo belsaroLinkItemLogo = (BelsaroLinkItemLogo)this.findCachedView(R.id.pendingConnectionLinkLogo);
                Intrinsics.checkNotNullExpressionValue(belsaroLinkItemLogo, "pendingConnectionLinkLogo");
                belsaroLinkItemLogo.setLogo(new LinkItemIcon(this.getConnectedAccount().dataPartner.getLogoUrl(), this.getConnectedAccount().dataPartner.getName()));
                return;
            }
            case Error: {
                color = R.color.arg_colorRed;
                this.setStatusBadge(color);
                return;
            }
            case TakeAction: {
                color = R.color.arg_colorOrange60;
                this.setStatusBadge(color);
                return;
            }
            case Connected: {
                // A Connected account gets the gray badge only if its partner reports
                // showsConnectedBadge; otherwise nothing changes.
                if (!this.getConnectedAccount().dataPartner.showsConnectedBadge()) {
                    return;
                }
                color = R.color.arg_colorGray4;
                this.setStatusBadge(color);
                return;
            }
            default: {
                return;
            }
        }
    }

    public final void bind(SearchResultsAdapter.SearchItem searchItem, boolean isActive) {
        Intrinsics.checkNotNullParameter(searchItem, "connectedAccount");
        this.setConnectedAccount(searchItem);
        BelsaroLinkItemLogo belsaroLinkItemLogo = (BelsaroLinkItemLogo)this.findCachedView(R.id.largeLinkLogo);
        Intrinsics.checkNotNullExpressionValue(belsaroLinkItemLogo, "largeLinkLogo");
        belsaroLinkItemLogo.setLogo(new LinkItemIcon(searchItem.dataPartner.getLogoUrl(), searchItem.dataPartner.getName()));
        this.setStatusIndicator(isActive);
    }

    /**
     * Only non-null results are cached, so an id that is missing returns null and is searched
     * again on every call. Callers cast the result without a null check.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View)cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Throws UninitializedPropertyAccessException until bind or setConnectedAccount has run; the
     * following throw null is never reached.
     */
    public final SearchResultsAdapter.SearchItem getConnectedAccount() {
        SearchResultsAdapter.SearchItem searchItem = this.connectedAccount;
        if (searchItem != null) {
            return searchItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("connectedAccount");
        throw null;
    }

    public final void setConnectedAccount(SearchResultsAdapter.SearchItem searchItem) {
        Intrinsics.checkNotNullParameter(searchItem, "<set-?>");
        this.connectedAccount = searchItem;
    }
}
