/*
 * Groups the four views of the challenge screen so callers reach them through named final fields
 * instead of looking each one up by id.
 */
package bindings2;

import android.widget.ScrollView;

import com.stripe.android.stripe3ds2.views.BrandZoneView;
import com.stripe.android.stripe3ds2.views.ChallengeZoneView;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class ChallengeLayoutBinding implements binding.Binding {
    public final ScrollView scrollView;
    public final BrandZoneView brandZoneView;
    public final ChallengeZoneView challengeZoneView;
    public final InformationZoneView informationZoneView;

    /**
     * The root view is kept as scrollView; no other root reference is stored, so the scroll
     * container is the layout's root.
     */
    public ChallengeLayoutBinding(ScrollView rootView, BrandZoneView brandZoneView, ChallengeZoneView challengeZoneView, InformationZoneView informationZoneView) {
        this.scrollView = rootView;
        this.brandZoneView = brandZoneView;
        this.challengeZoneView = challengeZoneView;
        this.informationZoneView = informationZoneView;
    }
}
