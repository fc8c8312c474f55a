/*
 * Maps one input to one derived value for a mapping function. With kind 0 it casts the input to a
 * BreakdownPrice and returns its itemized breakdown; with any other kind it treats the input as a
 * User and returns whether that user has a profile image, as a Boolean.
 */
package app.booking;

import com.welvolin.booking_flow.data.models.BreakdownPrice;
import com.welvolin.usermanager.User;

import androidx.arch.core.util.Function;

public final class BreakdownOrProfileImageExtractor implements Function {
    public static final BreakdownOrProfileImageExtractor BREAKDOWN_EXTRACTOR = new BreakdownOrProfileImageExtractor(0);
    public static final BreakdownOrProfileImageExtractor IMAGE_FLAG_EXTRACTOR = new BreakdownOrProfileImageExtractor(1);
    // 0 extracts the itemized breakdown, any other value the profile image flag
    public final int kind;

    public BreakdownOrProfileImageExtractor(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Stays false when the user or its isProfileImage value is null, so the flag branch never
        // returns null.
        boolean z = false;
        if (this.kind != 0) {
            User user = (User) obj;
            if (user != null) {
                Boolean isProfileImage = user.isProfileImage();
                if (isProfileImage != null) {
                    z = isProfileImage.booleanValue();
                }
            }
            return Boolean.valueOf(z);
        }
        return ((BreakdownPrice) obj).getItemizedBreakdown();
    }
}
