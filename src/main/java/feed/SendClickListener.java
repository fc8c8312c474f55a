// Stand-in (help-centre case SDK, not served; it names the tree's case feed view): the send button.
package feed;

import android.view.View;

import com.salesforce.android.cases.ui.internal.features.casefeed.CaseFeedView;

public class SendClickListener implements View.OnClickListener {
    public final CaseFeedView view;

    public SendClickListener(CaseFeedView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CaseFeedView.sendMessage(view);
    }
}
