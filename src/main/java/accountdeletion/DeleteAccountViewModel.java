/*
 * Holds the deletion screen's collaborators and state, which the dialog listeners reach through
 * the fragment's view model. The token repository's fetchCurrent serves as the deletion request,
 * deletionFlow receives the analytics events, and navigator serves as both navigator and router.
 * isLoading and isDeleting are LiveData flags.
 */
package accountdeletion;

import app.analytics.events.BelsaroNavigationListener;

import androidx.lifecycle.MutableLiveData;

import com.lanletor.coremodule.db.AccountDeletionRemote;

import io.reactivex.disposables.CompositeDisposable;

import navigation.RemoteConfigSource;

import app.quanevel.BelsaroTokenRepository;

import app.support.AppHelpers;

public final class DeleteAccountViewModel {
  public final BelsaroNavigationListener deletionFlow;
  /**
   * The confirm listener adds each deletion request's subscription here.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  public AccountDeletionRemote deletionRemote;
  public final RemoteConfigSource context;
  public final AccountDeletionNavigator navigator;
  public final BelsaroTokenRepository profileRepository;
  public MutableLiveData<Boolean> isDeleting;
  public final MutableLiveData<Boolean> isLoading;
  /** The navigator and the deletion texts, under the names the screen's binding reads. */
  public final AccountDeletionNavigator router;
  public AccountDeletionRemote accountDeletion;

  public DeleteAccountViewModel(RemoteConfigSource remoteConfigSource,
                                BelsaroTokenRepository profileRepository,
                                BelsaroNavigationListener deletionFlow,
                                AccountDeletionNavigator navigator) {
    this.context = remoteConfigSource;
    this.profileRepository = profileRepository;
    this.deletionFlow = deletionFlow;
    this.navigator = navigator;
    // Looked up once from the config source at construction; deletionRemote and accountDeletion
    // both hold this same result.
    this.deletionRemote = AppHelpers.getAccountDeletionRemote(remoteConfigSource);
    this.router = navigator;
    this.accountDeletion = this.deletionRemote;
    // Starts as null rather than false; afterwards the error handler posts false and the success
    // handler posts true.
    this.isLoading = new MutableLiveData<>(null);
    this.isDeleting = new MutableLiveData<>(false);
  }
}
