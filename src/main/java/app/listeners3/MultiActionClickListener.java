/*
 * Dispatches a click to one of seven actions picked by the type code, with target cast to the
 * matching screen or view model when the click arrives. Codes 0 to 2 delegate to static fragment
 * handlers. The rest run inline, each first reporting the click to Heap: code 3 publishes a phone
 * number and opens the OTP screen, codes 4 and 5 leave the current screen, and any other code
 * updates the activity's job settings and then switches the capture flow to a new fragment.
 */
package app.listeners3;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.concurrent.ConfigReader;

import com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessFragment;
import com.belsaro.ui.features.forms.FormFilesFragment;
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemDisabledFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.ownerprofile.detail.OwnerProfileDetailFragment;
import com.welvolin.rentals.rules.RenterRulesActivity;
import com.welvolin.usermanager.User;
import com.lanlazo.obrerio.workflow.ObreRioFragment;
import com.lanlazo.obrerio.workflow.screen.AutoModeFailoverFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.flow.PhoneVerificationViewModel;

import navigation.FragmentsKt;

/** Click listener shared by several screens; {@code type} selects the handler for {@code target}. */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: LinkItemAlreadySuccessFragment.d((LinkItemAlreadySuccessFragment) target, view); break;
            case 1: FormFilesFragment.b((FormFilesFragment) target, view); break;
            case 2: LinkItemDisabledFragment.c((LinkItemDisabledFragment) target, view); break;
            case 3: {
                PhoneVerificationViewModel viewModel = (PhoneVerificationViewModel) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // The number is set before openOtpScreen runs, so the LiveData already holds it
                // when navigation starts.
                MutableLiveData<String> phoneNumber = viewModel.getPhoneLiveData();
                // Prefer the edited number, then the signed-in user's phone, else empty
                String phone = viewModel.getPhoneInput().getValue();
                // Worked case: no edited input and a signed-in user whose phone is null gives "".
                // No user at all also gives "", so setValue never receives null.
                if (phone == null) {
                    User user = viewModel.getUserStore().user;
                    if (user != null) {
                        phone = user.getPhone();
                        if (phone == null) {
                            phone = "";
                        }
                    } else {
                        phone = "";
                    }
                }
                phoneNumber.setValue(phone);
                viewModel.getNavigator().openOtpScreen();
                break;
            }
            case 4: {
                Fragment fragment = (OwnerProfileDetailFragment) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ComponentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, so the click is ignored in that case.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 5: {
                Activity activity = (RenterRulesActivity) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // This screen is an activity, so it closes itself with finish instead of going
                // through back handling.
                activity.finish();
                break;
            }
            default: {
                Fragment fragment = (AutoModeFailoverFragment) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                FragmentActivity activity = fragment.requireActivity();
                JSONObject jobSettings = ConfigReader.getJobSettings(activity);
                try {
                    // put can throw JSONException, which is rethrown unchecked so the click fails
                    // loudly instead of continuing with unchanged settings.
                    jobSettings.put("MiSnapCaptureMode", 1);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The activity's intent is replaced with one that carries the settings as a JSON
                // string extra, and this happens before the fragment swap below.
                fragment.requireActivity()
                        .setIntent(fragment.requireActivity().getIntent()
                        .putExtra("misnap.lanlazo.com.JobSettings", jobSettings.toString()));
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                FragmentsKt.replaceFragment(parentFragmentManager, new ObreRioFragment());
                break;
            }
        }
    }

    public MultiActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
