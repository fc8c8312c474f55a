/*
 * Sets the rules view model's loading flag to TRUE on the first scroll state change of the list.
 */
package rentals.rules;

import androidx.recyclerview.widget.RecyclerView;

import com.welvolin.rentals.rules.RenterRulesActivity;

public final class RulesScrollListener extends RecyclerView.OnScrollListener {
    public final RenterRulesActivity activity;

    public RulesScrollListener(RenterRulesActivity renterRulesActivity) {
        this.activity = renterRulesActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Only an exact FALSE is switched. A null value is left as it is, and once loading is
        // TRUE, later events change nothing.
        if (Boolean.FALSE.equals(this.activity.getViewModel().loading.getValue())) {
            this.activity.getViewModel().loading.setValue(Boolean.TRUE);
        }
    }
}
