/*
 * A mapping function (androidx Function) with two behaviors chosen by kind. Kind 0 checks an MFA
 * code string against a link item view model's state. Any other kind turns a user's background
 * check status into step text taken from the profile view model's profileHomeRemote.
 */
package app.mfa;

import app.driver.DriverVerificationStatus;

import com.welvolin.profile.ProfileViewModel;
import com.welvolin.usermanager.User;

import kotlin.jvm.internal.Intrinsics;

import androidx.arch.core.util.Function;

public final class TransformFunction implements Function {
  public final int kind;
  public final Object context;

  public TransformFunction(Object context, int kind) {
    this.kind = kind;
    this.context = context;
  }

  @Override
  public final Object apply(Object object) {
    switch (kind) {
      case 0: {
        LinkItemMfaViewModel viewModel = (LinkItemMfaViewModel)context;
        String string = (String)object;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(string, "it");
        // An empty code is rejected only while the state requires one
        boolean result = true;
        // Example: "" gives false when the state requires a code. "" in any other state, or any
        // non-empty code, gives true.
        if (string.length() == 0 && viewModel.getState().getCodeRequired()) {
          result = false;
        }
        return Boolean.valueOf(result);
      }
      default: {
        ProfileViewModel viewModel2 = (ProfileViewModel)this.context;
        User user = (User) object;
        Intrinsics.checkNotNullParameter(viewModel2, "this$0");

        String text = "";
        DriverVerificationStatus bgcVerification = user == null ? null : user.getBgcVerification();

        // -1 covers a null user or a null status. It matches no case, so the text stays the empty
        // string.
        int mapped = -1;
        if (bgcVerification != null) {
          mapped = ProfileViewModel.VerificationStatusMap.$SwitchMap$account$DriverVerificationStatus[bgcVerification.ordinal()];
        }
        // The switch map turns the enum ordinal into 1 to 5. Value 1 gives the step 3 text and 3
        // gives step 1, so the step order runs backwards.
        switch (mapped) {
          case 1:
            text = viewModel2.profileHomeRemote.getStep_3_text();
            break;
          case 2:
            text = viewModel2.profileHomeRemote.getStep_2_text();
            break;
          case 3:
            text = viewModel2.profileHomeRemote.getStep_1_text();
            break;
          case 4:
            text = viewModel2.profileHomeRemote.getUnresponsive_step();
            break;
          case 5:
            text = viewModel2.profileHomeRemote.getRejected_step();
            break;
        }

        return text;
      }
    }
  }
}
