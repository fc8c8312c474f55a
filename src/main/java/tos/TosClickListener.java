/*
 * Handles clicks on the terms-of-service screen, with one listener per clickable view, told apart
 * by the id given at construction. The host is cast to LanraTorBindingImpl to reach its
 * TosViewModel. Id 1 opens the first link and logs a terms view, id 2 opens the second link and
 * logs a privacy-policy view, and id 3 accepts the terms. Acceptance reads the latest terms
 * version from shared preferences, routes on the user's requiresTos flag, then calls acceptTos on
 * the io scheduler, setting the loading flag around it. Other ids do nothing.
 */
package tos;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.usermanager.User;
import com.lanletor.hyrecarandroid.R;

import io.reactivex.rxkotlin.DisposableKt;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.rxkotlin.SubscribersKt;

import java.util.Objects;

import app.user.update.SetUserFlagAction;
import tosmodel.TosAcceptErrorHandler;
import app.user.update.TosViewModel;

import lanrator.LanraTorBinding;
import lanrator.LanraTorBindingImpl;

public final class TosClickListener implements View.OnClickListener {

    public interface TosClickHost {
    }

    public final TosClickHost host;
    public final int id;

    public TosClickListener(TosClickHost tosClickHost, int id) {
        this.host = tosClickHost;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to Heap analytics before any branching.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
        TosClickHost tosClickHost = this.host;
        int id = this.id;
        // The host must really be a LanraTorBindingImpl; any other TosClickHost fails this cast
        // with a ClassCastException.
        LanraTorBinding binding = (LanraTorBindingImpl) tosClickHost;
        Objects.requireNonNull(binding);
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    TosViewModel viewModel = binding.viewModel;
                    // A binding without a view model ignores the click, in this branch and the
                    // other two.
                    if (viewModel != null) {
                        Objects.requireNonNull(viewModel);
                        // The accepted version is the latest one stored in shared preferences
                        Context context = v.getContext();
                        SharedPreferences sharedPreferences;
                        String version;
                        // The same string resource names both the preferences file and the key
                        // inside it; a missing entry leaves version null, so the click is dropped
                        // without sending any request.
                        if (context != null
                                && (sharedPreferences = context.getSharedPreferences(
                                        viewModel.resources.getString(R.string.tos_latest_version_shared_pref), Context.MODE_PRIVATE)) != null) {
                            version = sharedPreferences.getString(
                                    viewModel.resources.getString(R.string.tos_latest_version_shared_pref), null);
                        } else {
                            version = null;
                        }
                        if (version != null) {
                            User user = viewModel.userManager.user;
                            // A missing user, or one with no requiresTos value, triggers
                            // onRequiresTosMissing; only an explicit true triggers onRequiresTos,
                            // and false triggers neither. In all three cases acceptance still goes
                            // ahead.
                            if ((user != null ? user.getRequiresTos() : null) == null) {
                                viewModel.tosNavigator.onRequiresTosMissing();
                            } else {
                                User currentUser = viewModel.userManager.user;
                                if (currentUser != null && Boolean.TRUE.equals(currentUser.getRequiresTos())) {
                                    viewModel.tosNavigator.onRequiresTos();
                                }
                            }
                            // Loading turns true on subscribe and back to false after success,
                            // error or disposal, and results are delivered on the main thread.
                            Single single = viewModel.tosRepository.acceptTos(version)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(disposable -> viewModel.loading.setValue(true))
                                    .doFinally(() -> viewModel.loading.setValue(false));
                            // TosAcceptErrorHandler receives failures and SetUserFlagAction gets
                            // the accepted version on success; adding the subscription to
                            // disposables lets the view model cancel the request when it clears
                            // them.
                            DisposableKt.addTo(SubscribersKt.subscribeBy(single, new TosAcceptErrorHandler(viewModel), new SetUserFlagAction(viewModel, version)), viewModel.disposables);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            TosViewModel viewModel2 = binding.viewModel;
            if (viewModel2 != null) {
                viewModel2.tosNavigator.openSecondLink();
                viewModel2.analytics.viewPrivacyPolicy();
                return;
            }
            return;
        }
        TosViewModel viewModel3 = binding.viewModel;
        if (viewModel3 != null) {
            viewModel3.tosNavigator.openFirstLink();
            viewModel3.analytics.viewTos();
        }
    }
}
