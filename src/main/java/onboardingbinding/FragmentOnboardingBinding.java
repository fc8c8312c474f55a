package onboardingbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lanletor.hyrecarandroid.R;

import onboarding.location.OnboardingRemoteConfig;

/**
 * Binding of fragment_onboarding (written by hand in the style of the generated bindings): the
 * title, body and both button labels follow the remote-config text holders of the view model.
 * Bits of dirtyFlags: 0x1 titleText, 0x2 bodyText, 0x4 buttonText, 0x8 secondaryButtonText,
 * 0x10 the view model itself.
 */
public final class FragmentOnboardingBinding extends ViewDataBinding {
    public final ImageView locationImage;
    public final TextView titleText;
    public final TextView bodyText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public OnboardingRemoteConfig viewModel;
    public long dirtyFlags = -1L;

    public FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData slots, ids 0 to 3.
        super(bindingComponent, root, 4);
        this.locationImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.bodyText = (TextView) bindings[3];
        this.primaryButton = (Button) bindings[4];
        this.secondaryButton = (Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        this.locationImage.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(OnboardingRemoteConfig viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value == null || value instanceof OnboardingRemoteConfig) {
            setViewModel((OnboardingRemoteConfig) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        OnboardingRemoteConfig model = viewModel;
        if ((dirty & 0x11L) != 0) {
            titleText.setText(value(0, model == null ? null : model.titleText));
        }
        if ((dirty & 0x12L) != 0) {
            bodyText.setText(value(1, model == null ? null : model.bodyText));
        }
        if ((dirty & 0x14L) != 0) {
            primaryButton.setText(value(2, model == null ? null : model.buttonText));
        }
        if ((dirty & 0x18L) != 0) {
            secondaryButton.setText(value(3, model == null ? null : model.secondaryButtonText));
        }
    }

    private String value(int slot, MutableLiveData<String> source) {
        // Registers the current LiveData in its slot, so a swapped or null view model moves the
        // observation too.
        updateLiveDataRegistration(slot, source);
        return source == null ? null : source.getValue();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1fL;
        }
        requestRebind();
    }
}
