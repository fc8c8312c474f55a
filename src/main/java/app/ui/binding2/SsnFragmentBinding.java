/*
 * Binds SsnViewModel to the SSN form layout and submits the entered number when the submit button
 * is tapped. LiveData for loading, button visibility and button enabled state occupy slots 0 to 2
 * and map to dirty bits 1, 2 and 4; bit 8 marks a new model and bit 16 a full rebind.
 * executeBindings reads each source only when its own bit, bit 8 or bit 16 is set. The button
 * title and note texts come from the model's unobserved ssnRemote field. A click builds an RxJava
 * Single whose subscription is kept in the model's CompositeDisposable.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletor.coremodule.db.BgcSSNRemote;

import app.binding2.TextViewBindings;
import adapters.BindingAdapters;
import frontlicense.LoadingStart;
import bgc.frontlicense.ResetFlagRunnable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.disposables.Disposable;
import app.ui.flow.ViewStateConsumer;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import kotlin.jvm.internal.Intrinsics;
import app.click.ClickHandler;
import kotlin.text.StringsKt;
import ssn.SsnErrorConsumer;
import ssn.SsnSuccessConsumer;
import ssn.SsnViewModel;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

public final class SsnFragmentBinding extends LicenseFormBinding implements ClickHandler.Callback2 {
    /**
     * Ids fill slots 7 to 9; slot 0 is the root and slots 1 to 6 are the views passed to the base
     * class.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    /**
     * onItemClicked does not inspect sourceId, so this handler's id 1 is not matched anywhere.
     */
    public final ClickHandler clickListener;
    public long dirtyFlags = -1L;

    static {
        VIEW_INDICES.put(R.id.progress_bar, 7);
        VIEW_INDICES.put(com.lanletor.hyrecarandroid.R.id.ssnLayout, 8);
        VIEW_INDICES.put(com.lanletor.hyrecarandroid.R.id.ssnNumber, 9);
    }

    public SsnFragmentBinding(DataBindingComponent component, View view) {
        // 10 is the view array size: the root is at slot 0 and the views run up to slot 9.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, (ViewDataBinding.IncludedLayouts) null, VIEW_INDICES));
    }

    private SsnFragmentBinding(DataBindingComponent component, View view, Object[] os) {
        // Slot 9 must be the SSN TextInputEditText and slot 1 the progress bar; any other type
        // throws ClassCastException.
        super(component, view, (MaterialButton) os[6], (TextView) os[5], (TextView) os[4], (ProgressBar) os[1], (TextView) os[3], (TextInputEditText) os[9], (TextView) os[2]);
        TextInputLayout inputLayout = (TextInputLayout) os[8];
        ProgressBar progressIndicator = (ProgressBar) os[7];
        submitButton.setTag(null);
        ((ScrollView) os[0]).setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        progressBar.setTag(null);
        errorText.setTag(null);
        helperText.setTag(null);
        view.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Does nothing without a model or when ssnNumber is null; an empty string is still stored
        // and submitted.
        SsnViewModel model = viewModel;
        if ((model != null ? 1 : 0) != 0) {
            String ssn = model.ssnNumber;
            if (ssn != null) {
                // The SSN is submitted without spaces
                model.bgcRepository.setSsn(StringsKt.replace(ssn, " ", "", false));
                // The request runs on the io scheduler and its result is delivered on the Android
                // main thread, where the success and finally hooks added below run.
                Single submitSingle = model.bgcRepository.submitBgcFromSsn().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                LoadingStart loadingStart = new LoadingStart(model, 1);
                Objects.requireNonNull(submitSingle);
                // Each operator is wrapped by hand and passed through RxJavaPlugins.onAssembly,
                // which returns it unchanged unless an assembly hook is installed; requireNonNull
                // guards each upstream.
                Single afterSubscribe = RxJavaPlugins.onAssembly(new SingleDoOnSubscribe(submitSingle, loadingStart));
                // doFinally sits upstream of doOnSuccess, so on success ViewStateConsumer and the
                // subscriber's success consumer run before ResetFlagRunnable. The finally action
                // also runs on error or disposal.
                ResetFlagRunnable onFinally = new ResetFlagRunnable(model, 1);
                Objects.requireNonNull(afterSubscribe);
                Single afterFinally = RxJavaPlugins.onAssembly(new SingleDoFinally(afterSubscribe, onFinally));
                ViewStateConsumer onSuccessStep = new ViewStateConsumer(model, 1);
                Objects.requireNonNull(afterFinally);
                Single result = RxJavaPlugins.onAssembly(new SingleDoOnSuccess(afterFinally, onSuccessStep));
                Intrinsics.checkNotNullExpressionValue(result, "bgcRepository.submitBgcFromSsn()\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doOnSubscribe { isLoading.postValue(true) }\n            .doFinally { isLoading.postValue(false) }\n            .doOnSuccess {\n                val newUser = userManager.user?.copy(bgcVerification = it)\n                if (newUser != null) userManager.user = newUser\n            }");
                // subscribeBy subscribes immediately, so the request starts on the click;
                // SsnErrorConsumer receives any failure, including an exception thrown by the
                // success step.
                Disposable subscription = SubscribersKt.subscribeBy(result, new SsnErrorConsumer(model), new SsnSuccessConsumer(model));
                CompositeDisposable compositeDisposable = model.compositeDisposable;
                Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
                // Keeping the disposable in the model's composite lets clearing or disposing that
                // composite cancel a request still in flight.
                compositeDisposable.add(subscription);
            }
        }
    }

    @Override
    public final void executeBindings() {
        Boolean buttonEnabledValue;
        String topNoteDescription;
        Boolean loadingValue;
        String footerButtonTitle;
        Boolean buttonVisibleValue;
        String bottomNoteDescription;
        String topNoteTitle;
        String bottomNoteTitle;
        long flags;
        // Takes a snapshot of the flags and resets them under the lock, so a change arriving
        // mid-pass sets bits for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SsnViewModel model = viewModel;
        // Masks 25, 26 and 28 each combine one slot bit with bits 8 and 16. Example: a
        // buttonEnabled change gives flags 4, so only mask 28 passes and only the enabled state is
        // re-applied.
        if ((31 & flags) != 0) {
            LiveData<Boolean> isLoading = null;
            if ((flags & 25) != 0) {
                if (model != null) {
                    isLoading = model.isLoading;
                }
                // With no model the slot is registered with null, which removes any observer on
                // the previous LiveData.
                updateLiveDataRegistration(0, isLoading);
                if (isLoading != null) {
                    loadingValue = isLoading.getValue();
                } else {
                    loadingValue = null;
                }
            } else {
                loadingValue = null;
            }
            if ((flags & 26) != 0) {
                LiveData<Boolean> buttonVisible = null;
                if (model != null) {
                    buttonVisible = model.buttonVisible;
                }
                updateLiveDataRegistration(1, buttonVisible);
                if (buttonVisible != null) {
                    buttonVisibleValue = buttonVisible.getValue();
                } else {
                    buttonVisibleValue = null;
                }
            } else {
                buttonVisibleValue = null;
            }
            // ssnRemote is a plain field, so its texts refresh only on a new model or a full
            // rebind; a null ssnRemote passes null to all five targets.
            if ((flags & 24) != 0) {
                BgcSSNRemote ssnRemote = null;
                if (model != null) {
                    ssnRemote = model.ssnRemote;
                }
                if (ssnRemote != null) {
                    bottomNoteTitle = ssnRemote.getBottom_note_title();
                    footerButtonTitle = ssnRemote.getFooter_button_title();
                    topNoteTitle = ssnRemote.getTop_note_title();
                    topNoteDescription = ssnRemote.getTop_note_description();
                    bottomNoteDescription = ssnRemote.getBottom_note_description();
                } else {
                    bottomNoteDescription = null;
                    footerButtonTitle = null;
                    topNoteTitle = null;
                    topNoteDescription = null;
                    bottomNoteTitle = null;
                }
            } else {
                footerButtonTitle = null;
                bottomNoteDescription = null;
                topNoteTitle = null;
                topNoteDescription = null;
                bottomNoteTitle = null;
            }
            if ((flags & 28) != 0) {
                LiveData<Boolean> buttonEnabled = null;
                if (model != null) {
                    buttonEnabled = model.buttonEnabled;
                }
                updateLiveDataRegistration(2, buttonEnabled);
                if (buttonEnabled != null) {
                    buttonEnabledValue = buttonEnabled.getValue();
                } else {
                    buttonEnabledValue = null;
                }
            } else {
                buttonEnabledValue = null;
            }
        } else {
            footerButtonTitle = null;
            buttonEnabledValue = null;
            bottomNoteDescription = null;
            buttonVisibleValue = null;
            topNoteTitle = null;
            loadingValue = null;
            topNoteDescription = null;
            bottomNoteTitle = null;
        }
        // Mask 24 covers the button title and the four note strings, which are written only on bit
        // 8 or 16.
        if ((24 & flags) != 0) {
            TextViewBindings.setTextIfChanged(submitButton, footerButtonTitle);
            TextViewBindings.setTextIfChanged(titleText, bottomNoteDescription);
            TextViewBindings.setTextIfChanged(subtitleText, bottomNoteTitle);
            TextViewBindings.setTextIfChanged(errorText, topNoteDescription);
            TextViewBindings.setTextIfChanged(helperText, topNoteTitle);
        }
        // The listener is attached once, on a full rebind; it reads viewModel at click time, so a
        // new model needs no reattachment.
        if ((16 & flags) != 0) {
            submitButton.setOnClickListener(clickListener);
        }
        // Visibility and enabled state come from separate LiveData and are applied independently.
        if ((flags & 26) != 0) {
            BindingAdapters.setVisible(submitButton, buttonVisibleValue);
        }
        if ((flags & 28) != 0) {
            BindingAdapters.setEnabled(submitButton, buttonEnabledValue);
        }
        // A null loading value, whether from no model or an unset LiveData, is passed to
        // setVisible unchanged.
        if ((25 & flags) != 0) {
            BindingAdapters.setVisible(progressBar, loadingValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone passes every mask, so assigning it is enough for a full pass.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 1, slot 1 sets bit 2 and slot 2 sets bit 4. Any other slot, or a fieldId
        // other than 0, returns false and triggers no rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableLiveData enabledData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
            MutableLiveData visibleData = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        MutableLiveData loadingData = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(SsnViewModel viewModel) {
        // Bit 8 is in every source mask, so the next pass re-reads all three LiveData and
        // ssnRemote from the new model and moves the slot registrations onto it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
