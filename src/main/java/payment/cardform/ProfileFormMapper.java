/*
 * One mapper class serves two owners and picks its branch by the kind fixed at construction. It
 * casts the stored owner to match that kind, so the owner passed in must fit the kind or the cast
 * throws. Both branches only read owner state and return a string; neither changes the owner or
 * the input.
 */
package payment.cardform;

import androidx.arch.core.util.Function;

import com.welvolin.profile.ProfileViewModel;
import com.welvolin.usermanager.User;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.concurrent.ComponentDefaults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Kind 0 maps a name input of a {@link PaymentViewModel} to its error text; any other kind maps a
 * user to the "member since" text of a {@link ProfileViewModel}.
 */
public final class ProfileFormMapper implements Function {
    /**
     * Chosen once at construction. 0 selects the name branch, and any other value selects the
     * profile branch.
     */
    public final int kind;
    /**
     * Stored as Object and cast on each apply call according to kind.
     */
    public final Object owner;

    public ProfileFormMapper(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object apply(Object obj) {
        String str;
        switch (this.kind) {
            case 0:
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.owner;
                String name = (String) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                // isValidName alone decides the result. Valid names map to "", and invalid ones
                // map to the localized message.
                if (ComponentDefaults.isValidName(name)) {
                    str = "";
                } else {
                    str = paymentViewModel.resources.getString(R.string.invalid_name_error);
                    Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.string.invalid_name_error)");
                }
                return str;
            default:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.owner;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                // The template text comes from remote profile data. The date appears only if the
                // template contains "$(Date)".
                String user_member_since = profileViewModel.editProfileRemote.getMember_since_text();
                String str2 = null;
                if (user != null) {
                    Date createdAt = user.getCreatedAt();
                    if (createdAt != null) {
                        // Formats the creation date as a full month name and a four-digit year in
                        // US English, whatever the device locale.
                        str2 = new SimpleDateFormat("MMMM yyyy", Locale.US).format(createdAt);
                        Intrinsics.checkNotNullExpressionValue(str2, "format.format(this)");
                    }
                }
                // A null user or a missing creation date replaces the placeholder with an empty
                // string.
                if (str2 == null) {
                    str2 = "";
                }
                // Replaces every occurrence of "$(Date)", matching case exactly because ignoreCase
                // is false.
                return StringsKt.replace(user_member_since, "$(Date)", str2, false);
        }
    }
}
