/*
 * One observer class whose integer kind picks the behaviour, with owner and target cast
 * differently per kind. Kind 0 treats owner as the profile view model and target as the
 * phone-editing fragment, and navigates back on completion. Any other kind treats owner as a
 * mediator and target as an app model, and turns each emitted pair into a new mediator source.
 */
package app.profile.observers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.zalrivel.proofofresidency.ProofOfResiObserver;

import com.welvolin.profile.ProfileViewModel;
import com.welvolin.profile.edit.UpdatePhoneFragment;

import accountui.AppModel;

import kotlin.Pair;

// Shared observer; kind selects which of the two behaviours runs.
public final class CompositeObserver implements Observer<Object> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public CompositeObserver(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean isUpdateComplete = (Boolean) obj;
                UpdatePhoneFragment fragment = (UpdatePhoneFragment) target;

                // Any non-null value, false included, navigates back; null is the value posted on
                // the next line, so the reset's own emission is ignored.
                if (isUpdateComplete != null) {
                    ((ProfileViewModel) owner).phoneUpdateComplete.postValue(null);
                    fragment.hcToolbar.getBackButton().performClick();
                }
                return;

            default:
                MediatorLiveData result = (MediatorLiveData) owner;
                AppModel model = (AppModel) target;
                Pair pair = (Pair) obj;

                // Each emitted pair adds one more source to the mediator; earlier sources are not
                // removed here.
                result.addSource(AppModel.createSource(model, pair), new ProofOfResiObserver(model, result, 1));
        }
    }
}
