/*
 * Concrete binding that wires LicenseViewModel state into the license report submit layout. The
 * constructor maps eight views from the root into an array, looking up slots 5 to 7 by view id
 * through VIEW_ID_MAP, and passes four of them to the base. It also creates two ClickHandlers that
 * call back into onItemClicked with ids 1 and 2. A five-bit dirty mask drives executeBindings:
 * onFieldChange sets bits 0x01 to 0x04 when an observed LiveData changes, setViewModel sets 0x08
 * and invalidateAll sets 0x10.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;
import app.binding2.ViewBindings;
import app.license.LicenseViewModel;
import app.license.SubmitErrorHandler;
import app.license.SubmitFinallyAction;
import app.license.SubmitSubscribeAction;
import app.license.SubmitSuccessHandler;
import app.click.ClickHandler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

public final class ReportSubmitBinding extends ReportBindingBase implements ClickHandler.Callback2 {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Created with id 2, so its clicks start the license submission in onItemClicked;
     * executeBindings attaches it to the submit button.
     */
    public final ClickHandler loadingCallback;

    /**
     * Created with id 1 and set as previewBack's listener, so its clicks post to backClicked.
     */
    public final ClickHandler clickCallback;

    /**
     * Bits 0x01, 0x02 and 0x04 stand for LiveData slots 0 to 2, 0x08 for a new view model and 0x10
     * for full invalidation; starting at -1 sets every bit.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout submitContainer;

    public final ProgressBar progressBar;

    static {
        VIEW_ID_MAP.put(R.id.submitLoading, 5);
        VIEW_ID_MAP.put(R.id.previewLayout, 6);
        VIEW_ID_MAP.put(R.id.previewImage, 7);
    }

    public ReportSubmitBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, VIEW_ID_MAP));
    }

    private ReportSubmitBinding(DataBindingComponent _bindingComponent, View _root, Object[] binding) {

        super(_bindingComponent, _root,
                (MaterialButton) binding[3],
                (ImageView) binding[1],
                (ImageView) binding[7],
                (View) binding[5]);

        RelativeLayout parent = (RelativeLayout) binding[6];

        // Each mapped view's layout tag is cleared once the view has been collected.
        this.submitButton.setTag(null);
        this.previewBack.setTag(null);
        ((RelativeLayout) binding[0]).setTag(null);
        this.submitContainer = (LinearLayout) binding[2];
        this.submitContainer.setTag(null);
        this.progressBar = (ProgressBar) binding[4];
        this.progressBar.setTag(null);
        // Tagging the root with this binding lets later lookups on the root view return this
        // instance.
        _root.setTag(R.id.dataBinding, this);

        // These ids are the sourceId values that onItemClicked switches on.
        loadingCallback = new ClickHandler(this, 2);
        clickCallback = new ClickHandler(this, 1);

        // Sets the invalidate bit and requests a rebind so every view is bound once.
        invalidateAll();
    }

    @Override
    public final void onItemClicked(int sourceId, View v) {
        switch (sourceId) {
            case 1: {
                LicenseViewModel viewModel = this.viewModel;
                // A click while no view model is set does nothing.
                boolean isAttached = viewModel != null;
                if (isAttached) {
                    viewModel.backClicked.setValue(Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                LicenseViewModel viewModel = this.viewModel;
                boolean isAttached = viewModel != null;
                if (isAttached) {
                    // The request is subscribed on the io scheduler and delivers on the main
                    // thread. The subscribe and finally actions get the same view model; the
                    // finally action runs after success, error or disposal.
                    Single report = viewModel.repository.submitLicense()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new SubmitSubscribeAction(viewModel))
                            .doFinally(new SubmitFinallyAction(viewModel));
                    // subscribeBy takes the error handler first and the success handler second;
                    // the resulting disposable is added to the view model's CompositeDisposable.
                    Disposable finalDisposable = SubscribersKt.subscribeBy(report, new SubmitErrorHandler(viewModel), new SubmitSuccessHandler(viewModel));
                    viewModel.compositeDisposable.add(finalDisposable);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<Boolean> isLoading = null;
        Boolean isSubmittingValue = null;
        Boolean isLoadingValue = null;
        boolean submitContainerValue = false;
        boolean submitButtonValue = false;

        final LicenseViewModel $viewModel = this.viewModel;

        // 0x1f covers all five bits; with none set, no LiveData is read or registered.
        if ((0x1fL & dirtyFlags) != 0L) {

            // 0x19 is slot 0 plus the view-model and invalidate bits: slot 0 is registered on
            // isLoading, and its value later sets the progress bar's visibility.
            if ((dirtyFlags & 0x19L) != 0L) {

                if ($viewModel != null) {
                    // read $viewModel.isLoading
                    isLoading = $viewModel.isLoading;
                }
                // observe 추가
                updateLiveDataRegistration(0, isLoading);

                if (isLoading != null) {
                    // read $viewModel.isLoading.getValue()
                    isLoadingValue = isLoading.getValue();
                }
            }
            // 0x1a registers slot 1 on isLoading as well, this time to decide the submit button's
            // click binding. safeUnbox turns null into false, so for example a true isLoading
            // gives submitButtonValue false and a null gives true.
            if ((dirtyFlags & 0x1aL) != 0L) {

                if ($viewModel != null) {
                    isLoading = $viewModel.isLoading;
                }
                // observe 추가
                updateLiveDataRegistration(1, isLoading);

                if (isLoading != null) {
                    // read $viewModel.isLoading.getValue()
                    isLoadingValue = isLoading.getValue();
                }


                boolean reverseISMetaLoadingValue = !ViewDataBinding.safeUnbox(isLoadingValue);


                submitButtonValue = reverseISMetaLoadingValue;
            }

            // 0x1c registers slot 2 on isSubmitting; the local named isLoading is reused here and
            // holds isSubmitting.
            if ((dirtyFlags & 0x1cL) != 0L) {

                if ($viewModel != null) {
                    isLoading = $viewModel.isSubmitting;
                }
                // observe 추가
                updateLiveDataRegistration(2, isLoading);

                if (isLoading != null) {
                    // read $viewModel.isSubmitting.getValue()
                    isSubmittingValue = isLoading.getValue();
                }
                // A null isSubmitting unboxes to false, which makes submitContainerValue true.
                boolean reverseISSubmittingValue = !ViewDataBinding.safeUnbox(isSubmittingValue);

                submitContainerValue = reverseISSubmittingValue;
            }
        }
        // The submit button gets the negated flag and the container gets the raw value, so for
        // true or false the two are set opposite ways.
        if ((0x1cL & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.submitButton, submitContainerValue);
            BindingAdapters.setVisible(this.submitContainer, isSubmittingValue);
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            ViewBindings.bindClickListener(this.submitButton, loadingCallback, submitButtonValue);
        }
        // The back listener never changes, so it is attached only on full invalidation.
        if ((0x10L & dirtyFlags) != 0L) {
            this.previewBack.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setVisible(this.progressBar, isLoadingValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, but it falls inside the 0x19, 0x1a and 0x1c masks, so every block
            // in executeBindings still runs.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 marks a change of the whole observed value
        switch (localFieldId) {
            // Each slot sets its own bit (slot 0 to 0x01, slot 1 to 0x02, slot 2 to 0x04);
            // returning true tells ViewDataBinding a rebind is needed.
            case 0:
                MutableLiveData<?> changedData = (MutableLiveData<?>) object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 0x01L;
                }
                return true;
            case 1:
                changedData = (MutableLiveData<?>) object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 0x02L;
                }
                return true;
            case 2:
                changedData = (MutableLiveData<?>) object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 0x04L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(LicenseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x08 is part of all three slot masks, so a new view model re-registers every
            // LiveData slot and rebinds every dependent view.
            dirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
