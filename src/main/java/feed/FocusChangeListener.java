// Stand-in (help-centre case SDK, not served; it names the tree's case feed view): tints the
// input's background in the brand colour while it has focus, in the contrast colour otherwise.
package feed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanletor.hyrecarandroid.R;
import com.salesforce.android.cases.ui.internal.features.casefeed.CaseFeedView;

public class FocusChangeListener implements View.OnFocusChangeListener {
    public final CaseFeedView view;
    public final Context context;
    public final Drawable background;

    public FocusChangeListener(CaseFeedView view, Context context, Drawable background) {
        this.view = view;
        this.context = context;
        this.background = background;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int color = hasFocus ? R.color.salesforce_brand_primary : R.color.salesforce_contrast_secondary;
        background.setColorFilter(ContextCompat.getColor(context.getApplicationContext(), color), PorterDuff.Mode.SRC_IN);
    }
}
