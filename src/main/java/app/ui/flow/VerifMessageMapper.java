/*
 * Maps an input value to a message string for one of two view models, chosen by id. Id 0 checks a
 * phone number and returns the remote phone field error when it is invalid, or an empty string
 * otherwise. Any other id turns a user's background-check status into the matching profile
 * description text.
 */
package app.ui.flow;

import androidx.arch.core.util.Function;

import com.welvolin.profile.ProfileViewModel;
import com.welvolin.usermanager.User;

import app.driver.DriverVerificationStatus;

import kotlin.jvm.internal.Intrinsics;

public final class VerifMessageMapper
implements Function {
    // Selects which of the behaviours below this instance provides.
    public final int id;
    public final Object owner;

    public VerifMessageMapper(Object owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        int id = this.id;
        String message = "";
        switch (id) {
            case 0: {
                PhoneVerificationViewModel viewModel = (PhoneVerificationViewModel) this.owner;
                String phone = (String) input;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A valid phone yields the empty string, so an empty result means there is no
                // error to show.
                return !viewModel.getEventHub().isValid(phone) ? viewModel.getEmailRemote().getPhone_field_error() : message;
            }
            default: {
                ProfileViewModel viewModel = (ProfileViewModel) this.owner;
                User user = (User) input;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                DriverVerificationStatus status = null;
                if (((user == null ? null : user.getBgcVerification()) == DriverVerificationStatus.VERIFIED ? 1 : 0) != 0) {
                    viewModel.profileHomeRemote.getVerified_description();
                } else {
                    viewModel.profileHomeRemote.getNot_applied_description();
                }
                if (user != null) {
                    status = user.getBgcVerification();
                }
                int branch;
                // A null user or a null status maps to -1, which leaves the message empty.
                if (status == null) {
                    branch = -1;
                } else {
                    branch = new int[]{3, 2, 1, 5, 4, 0}[status.ordinal()]; // the when's branch order: VERIFIED, APPLIED, NOTAPPLIED, UNRESPONSIVE, REJECTED
                }
                // Branches 1 to 5 each pick one description. Any other branch value, such as 0 or
                // -1, returns the empty string.
                if (branch != 1) {
                    if (branch != 2) {
                        if (branch != 3) {
                            if (branch != 4) {
                                if (branch == 5) {
                                    message = viewModel.profileHomeRemote.getRejected_verification_description();
                                }
                            } else {
                                message = viewModel.profileHomeRemote.getUnresponsive_verification_description();
                            }
                        } else {
                            message = viewModel.profileHomeRemote.getNot_applied_description();
                        }
                    } else {
                        message = viewModel.profileHomeRemote.getPending_verification_description();
                    }
                } else {
                    message = viewModel.profileHomeRemote.getVerified_description();
                }
                return message;
            }
        }
    }
}
