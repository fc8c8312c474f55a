package app.listeners3;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.claim.DamageReportViewModel;

import app.reason.DamageSection;

import app.claim.store.AccidentReportStore;

import kotlin.collections.EmptyList;

import com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessFragment;
import com.belsaro.ui.features.forms.FormDocPreviewFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.phoneverif.FragmentPhoneEdit;
import com.welvolin.cynodor.CynoDorActivity;
import com.welvolin.cynodor.data.AccidentCause;

import java.util.List;

import extensions.LiveDataExtensionsKt;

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
                viewModel.onNextClicked();
                break;
            }
            default: {
                CynoDorActivity activity = (CynoDorActivity) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Tracked as "Saved Claim" with the current step's title as the screen name.
                activity.getAnalytics().openDetail(activity.currentToolbarTitle());
                // Copy the current claim form values into the draft store, then go back to the first step
                DamageReportViewModel viewModel = activity.getViewModel();
                AccidentReportStore reasonStore = viewModel.accidentStore;
                MutableLiveData<List<DamageSection>> reasonGroupList = viewModel.reasonGroups;
                EmptyList emptyList = EmptyList.INSTANCE;
                // A form field with no LiveData value yet is saved as an empty list, empty string
                // or default AccidentCause, so the store never receives null.
                Object reasonGroups = LiveDataExtensionsKt.valueOr(reasonGroupList, emptyList);
                reasonStore.setReasonGroups((List) reasonGroups);
                AccidentReportStore imageStore = viewModel.accidentStore;
                Object images = LiveDataExtensionsKt.valueOr(viewModel.imageList, emptyList);
                imageStore.setPhotos((List) images);
                AccidentReportStore causeStore = viewModel.accidentStore;
                Object accidentCause = LiveDataExtensionsKt.valueOr(viewModel.accidentCause, new AccidentCause());
                causeStore.setAccidentCause((AccidentCause) accidentCause);
                viewModel.accidentStore.setDamageDetail(LiveDataExtensionsKt.valueOr(viewModel.damageDetail, ""));
                viewModel.accidentStore.setDamageQAs(LiveDataExtensionsKt.valueOr(viewModel.damageQuestions, emptyList));
                // All fields are staged first and committed once, so the draft is written as a
                // single set of values.
                viewModel.accidentStore.save();
                // Leaving the flow (its first step) happens after the commit, so the flow sees the
                // saved draft when it is opened again.
                viewModel.router.goHome();
                break;
            }
        }
    }

    public SubmitClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
