/*
 * Binds the about-me edit layout to a ProfileViewModel. The about LiveData fills the text input
 * and is written back as the user types, isChatbotOn drives the progress bar's visibility, and a
 * save click starts an Rx request on that view model. Observer callbacks, setViewModel and
 * invalidateAll only set bits in dirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and refreshes only the views whose masks match. The text watcher and click
 * listener are attached on the full-invalidate bit 0x8, which the constructor sets through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;
import app.profile2.LoginTokenConsumer;
import app.callback.ClickCallback;
import adapters.BindingAdapters;

import com.welvolin.profile.ErrorMessageHandler;
import com.welvolin.profile.HideProgressAction;
import com.welvolin.profile.ProfileSuccessHandler;
import com.welvolin.profile.ProfileViewModel;
import com.lanletor.hyrecarandroid.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

public final class AboutMeEditBindingImpl extends AboutMeEditBinding implements ClickCallback.ClickHandler {

    /**
     * Views with an id but no binding expression; mapBindings stores aboutMeLabel at slot 4 and
     * aboutMeDes at slot 5 of the six-slot bindings array, and the constructor leaves both unused.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.aboutMeLabel, 4);
        sViewsWithIds.put(R.id.aboutMeDes, 5);
    }
    // Writes text typed into aboutMeInput back to viewModel.about
    public InverseBindingListener aboutTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of aboutMeInput. The value is dropped when either the view
            // model or its about LiveData is null; otherwise it is stored with setValue, which
            // LiveData only allows on the main thread.
            java.lang.String callbackArg_0 = TextViewBindings.getTextString(aboutMeInput);
            // viewModel
            ProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.about
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAbout = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.about != null
                boolean viewModelAboutJavaLangObjectNull = false;

                viewModelAbout = viewModel.about;

                viewModelAboutJavaLangObjectNull = (viewModelAbout) != (null);
                if (viewModelAboutJavaLangObjectNull) {
                    viewModelAbout.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // OnClickListener for the saveButton
    public final ClickCallback saveClickListener;
    // Whether this binding is marked dirty, and which of its fields are dirty.
    public long dirtyFlags = -1L;

    public AboutMeEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AboutMeEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order comes from the layout tags: 1 is the input, 3 the progress bar, 2 the save
        // button and 0 the root ConstraintLayout.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.aboutMeInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingIndicator.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        this.saveClickListener = new ClickCallback(this, 1);
        // The callback is created before invalidateAll so that it is non-null whenever the first
        // binding pass attaches it under bit 0x8.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces the bits rather than OR-ing them in. Bit 0x8 alone passes every mask in
        // executeBindings (0x8 & 0xd and 0x8 & 0xe are both non-zero), so the next pass rebuilds
        // all views.
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the LiveData observers with the slot that was given to
        // updateLiveDataRegistration: slot 0 is viewModel.about and slot 1 is
        // viewModel.isChatbotOn. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAbout((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsChatbotOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAbout(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAbout, int fieldId) {
        // Only field id 0, the id that LiveData observers report, marks about dirty; any other id
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsChatbotOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsChatbotOn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ProfileViewModel ViewModel) {
        // The reference is stored before bit 0x4 is set so that the rebind sees the new view
        // model. 0x4 belongs to both masks 0xd and 0xe, so the text and the progress bar are
        // refreshed, and both LiveData registrations move to the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsChatbotOnGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAbout = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsChatbotOn = null;
        java.lang.String viewModelAboutGet = null;
        ProfileViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd combines about (0x1), view model (0x4) and full invalidate (0x8). With a
            // null view model the text value stays null, and null is what setTextIfChanged
            // receives.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.about
                        viewModelAbout = viewModel.about;
                    }
                    // Points the slot-0 observer at the current about LiveData and drops the
                    // observer on any previous object; a null argument only removes the observer.
                    updateLiveDataRegistration(0, viewModelAbout);


                    if (viewModelAbout != null) {
                        // read viewModel.about.getValue()
                        viewModelAboutGet = viewModelAbout.getValue();
                    }
            }
            // Mask 0xe combines isChatbotOn (0x2), view model (0x4) and full invalidate (0x8). For
            // example, a lone isChatbotOn change sets 0x2, which skips the about block because 0x2
            // & 0xd is 0.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isChatbotOn
                        viewModelIsChatbotOn = viewModel.isChatbotOn;
                    }
                    updateLiveDataRegistration(1, viewModelIsChatbotOn);


                    if (viewModelIsChatbotOn != null) {
                        // read viewModel.isChatbotOn.getValue()
                        viewModelIsChatbotOnGet = viewModelIsChatbotOn.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.aboutMeInput, viewModelAboutGet);
        }
        // Only the full-invalidate bit reattaches the watcher and the listener. Swapping view
        // models keeps the same listeners, because they read mViewModel when the event fires.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindings.bindTextWatcher(this.aboutMeInput, null, aboutTextWatcher);
            this.saveButton.setOnClickListener(this.saveClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisible(this.loadingIndicator, viewModelIsChatbotOnGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because saveClickListener, with id 1, is the only callback
        // routed here; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // sends the about text to the profile repository and keeps the subscription
            java.lang.String about = viewModel.about.getValue();
            Completable updateRequest = viewModel.belsaroTokenRepository.fetchById(about)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoginTokenConsumer(viewModel, 1));
            HideProgressAction hideProgress = new HideProgressAction(viewModel);
            // Wraps the request so that HideProgressAction runs once after it completes, fails or
            // is disposed, the same as calling doFinally on the Completable.
            Completable request = RxJavaPlugins.onAssembly(new CompletableDoFinally(updateRequest, hideProgress));
            // subscribeBy routes an error to ErrorMessageHandler and completion to
            // ProfileSuccessHandler. The Disposable goes into the view model's
            // CompositeDisposable, so clearing that composite cancels a request that is still in
            // flight.
            Disposable disposable = SubscribersKt.subscribeBy(request, new ErrorMessageHandler(viewModel), new ProfileSuccessHandler(viewModel));
            CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
            compositeDisposable.add(disposable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.about
        flag 1 (0x2L): viewModel.isChatbotOn
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
      flag mapping end*/
}
