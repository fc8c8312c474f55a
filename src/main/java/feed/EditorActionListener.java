// Stand-in (help-centre case SDK, not served; it names the tree's case feed view): the keyboard's
// send action sends the input.
package feed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.salesforce.android.cases.ui.internal.features.casefeed.CaseFeedView;

public class EditorActionListener implements TextView.OnEditorActionListener {
    public final CaseFeedView view;

    public EditorActionListener(CaseFeedView view) {
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEND) return false;
        CaseFeedView.sendMessage(view);
        return true;
    }
}
