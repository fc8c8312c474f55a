package app.listeners3;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import claim.ClaimDamageViewModel;

import claimdata.DamageSection;

import claimstore.ClaimDraftStore;

import kotlin.collections.EmptyList;

import com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessFragment;
import com.belsaro.ui.features.forms.FormDocPreviewFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.phoneverif.FragmentPhoneEdit;
import com.welvolin.cynodor.CynoDorActivity;
import com.welvolin.cynodor.data.AccidentCause;

import java.util.List;

import livedata.LiveDataExtensions;

import auth.register.RegisterViewModel;

/** Click listener shared by several screens; {@code type} selects the handler for {@code target}. */
public final class SubmitClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 3 select a handler; every other value expects a CynoDorActivity and runs the
     * draft-save path.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: LinkItemAlreadySuccessFragment.b((LinkItemAlreadySuccessFragment) target, view); break;
            case 1: FormDocPreviewFragment.a((FormDocPreviewFragment) target, view); break;
            case 2: {
                Fragment fragment = (FragmentPhoneEdit) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ComponentActivity activity = fragment.getActivity();
                // Back is pressed only while the fragment is still attached.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 3: {
                RegisterViewModel viewModel = (RegisterViewModel) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                viewModel.onNext();
                break;
            }
            default: {
                CynoDorActivity activity = (CynoDorActivity) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                activity.getClaimTracker().trackSubmit(activity.getTrackingSource());
                // Copy the current claim form values into the draft store, then go back to the first step
                ClaimDamageViewModel viewModel = activity.getViewModel();
                ClaimDraftStore reasonStore = viewModel.store;
                MutableLiveData<List<DamageSection>> reasonGroupList = viewModel.reasonGroupList;
                EmptyList emptyList = EmptyList.INSTANCE;
                // A form field with no LiveData value yet is saved as an empty list, empty string
                // or default AccidentCause, so the store never receives null.
                Object reasonGroups = LiveDataExtensions.valueOr(reasonGroupList, emptyList);
                reasonStore.saveReasonGroups((List) reasonGroups);
                ClaimDraftStore imageStore = viewModel.store;
                Object images = LiveDataExtensions.valueOr(viewModel.imageList, emptyList);
                imageStore.saveImages((List) images);
                ClaimDraftStore causeStore = viewModel.store;
                Object accidentCause = LiveDataExtensions.valueOr(viewModel.accidentCause, new AccidentCause(null, 0L, 0L, 7, null));
                causeStore.saveAccidentCause((AccidentCause) accidentCause);
                viewModel.store.saveDescription((String) LiveDataExtensions.valueOr(viewModel.description, ""));
                viewModel.store.saveSelectedItems((List) LiveDataExtensions.valueOr(viewModel.selectedItems, emptyList));
                // All fields are staged first and committed once, so the draft is written as a
                // single set of values.
                viewModel.store.commit();
                // Returning to step 0 happens after the commit, so the first step sees the saved
                // draft.
                viewModel.stepNavigator.goToStep(0);
                break;
            }
        }
    }

    public SubmitClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
