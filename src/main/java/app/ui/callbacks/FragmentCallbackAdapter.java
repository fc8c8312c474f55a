/*
 * Acts as both a LiveData observer and an RxJava consumer, with the integer kind picking what each
 * callback does to the target object. As a consumer, only kind 0 acts: it flags a login form view
 * model as loading. As an observer, kinds 0 to 4 forward to or act on a login, error,
 * uploaded-documents, forgot-password or social-login fragment. Any other kind publishes a
 * deep-link status into a mediator LiveData. Each branch casts the target, so it must match what
 * the kind expects in the callback being called.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;
import com.belsaro.ui.features.connection.error.LinkItemErrorFragment;
import com.belsaro.ui.features.forms.UploadedDocumentsInfoFragment;
import com.welvolin.authentication.forgotpassword.ForgotPasswordFragment;
import com.welvolin.authentication.sociallogin.SocialLoginFragment;

import extensions.ViewExtensionsKt;
import app.forms2.Event;
import app.model.DeepLinkStatus;
import app.search.SearchResultsAdapter;

import java.util.List;

import app.auth.di2.LoginFormViewModel;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final
class FragmentCallbackAdapter implements Observer, Consumer {
    /**
     * Selects the branch in both accept and onChanged, so a single instance has one meaning per
     * callback.
     */
    public final int kind;
    /**
     * A fragment, a view model or a mediator LiveData depending on kind; it is held as Object
     * because these roles share no common type.
     */
    public final Object target;

    @Override
    public void accept(Object t) {
        switch (kind) {
            case 0: {
                LoginFormViewModel viewModel = (LoginFormViewModel) target;
                // postValue, unlike setValue, may be called from any thread, because LiveData
                // hands the change to the main thread; this fits a consumer that may run off the
                // main thread.
                viewModel.loading.postValue(Boolean.TRUE);
            } break;
            // Its other consumer role, a rental overview's loading flags, is left out: that view
            // model has no such members and sets its flags itself.
            default: break;
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: LinkItemLoginFragment.b(
                (LinkItemLoginFragment) target, (String) value); break;
            case 1: LinkItemErrorFragment.c(
                (LinkItemErrorFragment) target, (Event) value); break;
            case 2: UploadedDocumentsInfoFragment.a(
                (UploadedDocumentsInfoFragment) target, (List) value); break;
            case 3: {
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) target;
                Boolean isLoading = (Boolean) value;
                ProgressBar progressBar = forgotPasswordFragment.progressBar;
                // Passes each emitted loading flag straight to the progress bar's visibility.
                ViewExtensionsKt.setVisible(progressBar, isLoading);
            } break;
            case 4: {
                Fragment socialLoginFragment = (SocialLoginFragment) target;
                // getActivity returns null when the fragment is not attached to an activity, so
                // the back stack is popped only while it is attached.
                FragmentActivity activity = socialLoginFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                    }
                }
            } break;
            // Any kind above 4 lands here: target is a MediatorLiveData and the value a pair whose
            // two parts (the document-upload link item and its accounts) build the deep-link forms status.
            default: {
                MutableLiveData result = (MediatorLiveData) target;
                Pair pair = (Pair) value;
                // setValue must run on the main thread, which holds here because LiveData delivers
                // observer callbacks there.
                result.setValue(new DeepLinkStatus.DeepLinkForms((SearchResultsAdapter.SearchItem) pair.getFirst(), (List) pair.getSecond()));
            } break;
        }
    }

    public FragmentCallbackAdapter(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }
}
