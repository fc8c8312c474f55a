/*
 * Holds no state: the constructor accepts two sets of header views, each an image view, a layout
 * and two text views, and stores none of them.
 */
package bindings2;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.stripe.android.stripe3ds2.views.ThreeDS2TextView;

public final class ChallengeHeaderBinding implements binding.Binding {
    public ChallengeHeaderBinding(AppCompatImageView branding1, LinearLayout brand1, ThreeDS2TextView challenge1, ThreeDS2TextView placeholder1, AppCompatImageView branding2, LinearLayout brand2, ThreeDS2TextView challenge2, ThreeDS2TextView placeholder2) {
    }
}
