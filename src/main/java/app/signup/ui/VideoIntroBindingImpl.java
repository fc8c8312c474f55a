/*
 * Binds the intro layout to an AuthViewModel. The slogan and both button labels come from the
 * model's splashScreen record. The two buttons send clicks back into onClick with source ids 1 and
 * 2. setViewModel and invalidateAll set bits in dirtyFlags and schedule a rebind. executeBindings
 * then consumes the bits, refreshing the texts on either bit and attaching the click listeners
 * only on a full rebind.
 */
package app.signup.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.welvolin.uikit.FixedSizeVideoView;
import com.lanletor.coremodule.db.AuthSplashScreenRemote;
import com.lanletor.hyrecarandroid.R;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.auth.di3.AuthViewModel;

public final class VideoIntroBindingImpl extends VideoIntroBindingBase implements ClickCallback.ClickHandlerListener {
    public final ClickCallback loginClickListener;
    public final ClickCallback registerClickListener;
    public long dirtyFlags;
    /**
     * The slogan text view from slot 1, kept here because the base class has no field for it.
     */
    public final TextView mboundView1;
    public static final SparseIntArray VIEW_ID_MAP;

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Lists only views without bound expressions. Slots 1 to 3 are found from binding tags and
        // slot 0 is the root, for 11 slots in all.
        sparseIntArray.put(R.id.commercialVideo, 4);
        VIEW_ID_MAP.put(R.id.videoOverlay, 5);
        VIEW_ID_MAP.put(R.id.welcomeHeading, 6);
        VIEW_ID_MAP.put(R.id.topButtonBarrier, 7);
        VIEW_ID_MAP.put(R.id.bgBottom, 8);
        VIEW_ID_MAP.put(R.id.gap, 9);
        VIEW_ID_MAP.put(R.id.curvedOverlay, 10);
    }

    public VideoIntroBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VideoIntroBindingImpl.VIEW_ID_MAP));
    }

    private VideoIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order: bgBottom 8, video 4, curvedOverlay 10, gap
        // 9, login 2, register 3.
        super(bindingComponent, root, (View) bindings[8], (FixedSizeVideoView) bindings[4], (View) bindings[10], (View) bindings[9], (MaterialButton) bindings[2], (MaterialButton) bindings[3]);
        this.dirtyFlags = -1;
        Barrier barrier = (Barrier) bindings[7];
        ImageView imageView = (ImageView) bindings[5];
        TextView textView = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        TextView textView2 = (TextView) bindings[1];
        this.mboundView1 = textView2;
        textView2.setTag((Object) null);
        this.loginButton.setTag((Object) null);
        this.registerButton.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // These ids become the sourceId values that onClick switches on, so they must stay in step
        // with it.
        this.loginClickListener = new ClickCallback(this, 1);
        this.registerClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together under the lock, so a change made during the pass sets its
            // flag again for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthViewModel forgotPasswordParentProvider = this.viewModel;
        String loginText = null;
        String stringValue = null;
        String registerText = null;
        // With no model or no splashScreen record, all three texts stay null and are still
        // applied.
        if ((dirtyFlags & 3) != 0) {
            AuthSplashScreenRemote commercialModel = forgotPasswordParentProvider != null ? forgotPasswordParentProvider.splashScreen : null;
            if (commercialModel != null) {
                loginText = commercialModel.getLogin_text();
                stringValue = commercialModel.getSlogan();
                registerText = commercialModel.getRegister_text();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mboundView1, stringValue);
            TextViewBindings.setTextIfChanged(this.loginButton, loginText);
            TextViewBindings.setTextIfChanged(this.registerButton, registerText);
        }
        // Example: after construction and then setViewModel the flags are 2 | 1 = 3, so texts and
        // listeners are both set. A later setViewModel gives 1, which refreshes only the texts.
        if ((dirtyFlags & 2L) != 0L) {
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.registerButton.setOnClickListener(this.registerClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 also covers the view-model bit, because the text refresh tests both
            // bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(AuthViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Reports the change with property id 10, then schedules the rebind.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        boolean viewModelNull2 = false;
        boolean viewModelNull1 = false;
        // Source 1 is the login button and source 2 the register button. Any other id, or a null
        // model, is ignored.
        if (sourceId == 1) {
            AuthViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModelNull1 = true;
            }
            if (viewModelNull1) {
                // In both branches the analytics call runs before the navigator, and the model is
                // read at click time rather than at bind time.
                viewModel.analytics.termsAccepted();
                viewModel.internalAuthNavigator.openLogin();
            }
        } else if (sourceId == 2) {
            AuthViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModelNull2 = true;
            }
            if (viewModelNull2) {
                viewModel.analytics.registerClicked();
                viewModel.internalAuthNavigator.openRegister();
            }
        }
    }
}
