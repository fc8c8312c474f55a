/*
 * Holds the profile screens' state as LiveData built around one user LiveData seeded from the
 * session store. Most display fields are Transformations.map views of that user, so setting the
 * user again (resetUser, the refresh handlers) recomputes them all. The constructor parses cached
 * remote-config JSON into settings objects with default fallbacks and reads two feature flags. It
 * calls setValue, so it must run on the main thread. observeNotificationToggles and
 * refreshUserAndPhoneSummary start Rx requests on the io scheduler and add their subscriptions to
 * one shared CompositeDisposable, while saveInAppOn drives the chat manager and stores the in-app
 * flag.
 */
package com.welvolin.profile;

import android.content.res.Resources;
import android.util.Log;

import androidx.camera.core.q1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.analytics2.AliasStore;
import app.analytics.events.Analytics;
import app.quanevel.BelsaroTokenRepository;
import app.profile2.AuthRepository;
import app.adapters.ChatSyncListener;
import app.forgotpassword.FieldMapper;
import app.support.AppHelpers;
import config.ConcatHelper;
import app.ui.widget.ToastNotifier;
import payment.cardform.ProfileFormMapper;
import navigation.RemoteConfigSource;
import app.driver.DriverVerificationStatus;
import app.driver.SessionStore;
import tasks.TaskStatusMapper;
import app.mfa.TransformFunction;
import app.booking.BreakdownOrProfileImageExtractor;
import app.booking.CarNameOrPhoneFormatter;
import app.booking.CarYearOrEmailExtractor;
import validation.InputValidator;
import app.ui.flow.ValueMapper;
import app.ui.flow.VerifMessageMapper;
import app.ui.flow.VerifRepository;

import com.google.gson.Gson;
import com.welvolin.usermanager.User;
import com.welvolin.utils.android.HcCache;
import com.welvolin.utils.android.SessionListener;
import com.lanletor.coremodule.core.AppBuildConfig;
import com.lanletor.coremodule.db.AccountDeletionRemote;
import com.lanletor.coremodule.db.EditProfileRemote;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.coremodule.db.NotificationSettingsRemote;
import com.lanletor.coremodule.db.ProfileHomeRemote;
import com.lanletor.coremodule.db.ProfileSettingsRemote;
import com.lanletor.hyrecarandroid.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ProfileViewModel {

  /**
   * Source of the current user and the phone flags. Every write to the user LiveData in this class
   * takes this store's user field rather than a fetched value, so mapped fields show whatever the
   * session holds at that moment.
   */
  public final SessionStore userSession;
  public final NotificationPrefs navigator;
  public final Analytics phoneVerification;
  public final HcCache hcCache;
  public final ToastNotifier messageDisplayer;
  /**
   * saveInAppOn starts or releases it and checks isActive; observeNotificationToggles reads
   * isEnabled to decide the push state.
   */
  public final SessionListener chatManager;
  public final AuthRepository authRepository;
  public final BelsaroTokenRepository belsaroTokenRepository;
  public final VerifRepository phoneVerifRepository;
  public final RemoteConfigSource remoteConfig;
  public final AppBuildConfig buildConfig;
  public final InputValidator phoneValidator;
  public final InputValidator emailValidator;
  public final Resources resources;
  public final AliasStore aliasStore;

  /**
   * Collects the toggle loads and the refresh requests, so a single dispose call cancels all of
   * them.
   */
  public final CompositeDisposable compositeDisposable = new CompositeDisposable();

  /**
   * The first four are parsed in the constructor from cached remote-config JSON, and any parse
   * failure leaves a no-arg instance instead. The last two come from helper calls that receive the
   * config source.
   */
  public ProfileHomeRemote profileHomeRemote;
  public EditProfileRemote editProfileRemote;
  public ProfileSettingsRemote profileSettingsRemote;
  public NotificationSettingsRemote notificationSettingsRemote;
  public AccountDeletionRemote accountDeletionRemote;
  public ImageConfigRemote imageConfigRemote;

  public final MutableLiveData<String> toastMessage = new MutableLiveData<>();

  /**
   * All four start as false. isLoading is also exposed as action and isInAppOn as refreshing.
   */
  public final MutableLiveData<Boolean> isInAppOn;
  public final MutableLiveData<Boolean> isPushOn;
  /**
   * Set to true as soon as the phone summary request is subscribed.
   */
  public final MutableLiveData<Boolean> isChatbotOn;
  public final MutableLiveData<Boolean> isLoading;

  /**
   * Taken from remote config only when the value is exactly true or false. Anything else, such as
   * True or yes, falls back to a bundled boolean resource.
   */
  public final boolean showBelsaro;
  /**
   * Same rule as showBelsaro, with its own key and resource.
   */
  public final boolean adaChatbotEnabled;

  /**
   * Seeded with the session's user. Most fields below are map views of it and recompute when it is
   * set again.
   */
  public final MutableLiveData<User> user;
  public final MediatorLiveData userType;
  public final MediatorLiveData avatar;
  public final MediatorLiveData aboutMeMapped;
  public final MediatorLiveData profileForm;
  public final MediatorLiveData fullName;
  public final MediatorLiveData email;
  public final MediatorLiveData phone;
  public final MediatorLiveData driverLicense;
  public final MediatorLiveData imageFlag;
  public final MediatorLiveData proofOfResidency;
  public final MediatorLiveData taskStatus;

  /**
   * True unless the session's completion flag is exactly TRUE, so a null flag counts as not
   * verified. PhoneSummaryHandler rewrites it from each summary.
   */
  public MutableLiveData<Boolean> phoneNotVerified;
  public final MediatorLiveData chatSync;

  public MediatorLiveData verificationCount;

  /**
   * The phone number being typed. phoneErrorMessage is mapped from it, and onContinueClicked reads
   * it, treating null as an empty string.
   */
  public final MutableLiveData<String> inputText;
  public final MediatorLiveData phoneErrorMessage;
  public final MutableLiveData<Boolean> isSaveEnabled;
  public final MutableLiveData<Boolean> showPhoneRequired;
  public final MutableLiveData<String> aboutMe;
  public final MutableLiveData<Boolean> isUpdating;
  public final MediatorLiveData bgcVisibility;
  public final MediatorLiveData value;
  public final MediatorLiveData verifMessage;
  public final MediatorLiveData transformed;
  public final MutableLiveData<String> versionText;
  /**
   * Hold no value until observeNotificationToggles' loads succeed.
   */
  public final MutableLiveData<Boolean> pushEnabledState;
  public final MutableLiveData<Boolean> inAppOnState;
  public final MutableLiveData<Boolean> phoneUpdateResult = new MutableLiveData<>();
  public final MutableLiveData<Boolean> phoneUpdateComplete = new MutableLiveData<>();
  public final MutableLiveData<Boolean> aboutUpdateComplete = new MutableLiveData<>();

  // Read by the profile bindings (set at the end of the constructor).
  public final MutableLiveData<String> about;
  public final LiveData<String> birthday;
  public final LiveData<String> city;
  public final LiveData name;
  public final EditProfileRemote profileConfig;
  public final LiveData<String> actionTitle;
  public final LiveData progress;
  public final LiveData bgcButtonText;
  public final LiveData<Boolean> phoneNumberMissing;
  public final LiveData subtitle;
  public final LiveData detail;
  public final LiveData headerTitle;
  public final boolean linkAccountsVisible;
  public final LiveData showMissingDocs;
  public final LiveData addressMissing;
  public final LiveData<Boolean> refreshing;
  public final LiveData profileImageMissing;
  public final LiveData bgcButtonVisibility;
  public final LiveData aldeNexMissing;
  public final LiveData driversLicenseMissing;
  public final SessionStore sessionStore;
  public final AppBuildConfig deviceInfoStore;
  public final HcCache helpCenterDao;
  public final Analytics analytics;
  /** The user refresh's end (false once it settles), which the profile tab's spinner follows. */
  public final LiveData<Boolean> action;


  /**
   * Calls LiveData.setValue, so it has to run on the main thread.
   */
  public ProfileViewModel(
            SessionStore userSession,
            NotificationPrefs navigator,
            Analytics phoneVerification,
            HcCache hcCache,
            ToastNotifier displayer,
            SessionListener viewModelWs,
            AuthRepository authRepository,
            BelsaroTokenRepository belsaroTokenRepository,
            VerifRepository phoneVerifRepository,
            RemoteConfigSource remoteConfig,
            AppBuildConfig buildConfig,
            InputValidator phoneValidator,
            InputValidator emailValidator,
            Resources resources,
            AliasStore aliasStore
  ) {
    this.userSession = userSession;
    this.navigator = navigator;
    this.phoneVerification = phoneVerification;
    this.hcCache = hcCache;
    this.messageDisplayer = displayer;
    this.chatManager = viewModelWs;
    this.authRepository = authRepository;
    this.belsaroTokenRepository = belsaroTokenRepository;
    this.phoneVerifRepository = phoneVerifRepository;
    this.remoteConfig = remoteConfig;
    this.buildConfig = buildConfig;
    this.phoneValidator = phoneValidator;
    this.emailValidator = emailValidator;
    this.resources = resources;
    this.aliasStore = aliasStore;

    isInAppOn = new MutableLiveData<>(false);

    isPushOn = new MutableLiveData<>(false);

    isChatbotOn = new MutableLiveData<>(false);

    isLoading = new MutableLiveData<>(false);

   // Each remote-config block reads the cached string for its key, parses it with Gson and marks
   // the result non-default. Any exception lands in the catch, including the NullPointerException
   // when Gson returns null for a null or empty string.
   try {
      String value = remoteConfig.getCachedParams("profile_home").getValue();
      profileHomeRemote = new Gson().fromJson(value, ProfileHomeRemote.class);
      profileHomeRemote.set_isDefault(false);
    } catch (Exception e) {
      // The no-arg instance stands in here, and set_isDefault(false) is not called on it.
      profileHomeRemote = new ProfileHomeRemote();
    }

    try {
      String editProfile = remoteConfig.getCachedParams("edit_profile").getValue();
      editProfileRemote = new Gson().fromJson(editProfile, EditProfileRemote.class);
      editProfileRemote.set_isDefault(false);
    } catch (Exception e) {
      editProfileRemote = new EditProfileRemote();
    }

    try {
      String profileSettings = remoteConfig.getCachedParams("profile_settings").getValue();
      profileSettingsRemote = new Gson().fromJson(profileSettings, ProfileSettingsRemote.class);
      profileSettingsRemote.set_isDefault(false);
    } catch (Exception e) {
      profileSettingsRemote = new ProfileSettingsRemote();
    }

    try {
      String notificationSettings = remoteConfig.getCachedParams("notification_settings").getValue();
      notificationSettingsRemote = new Gson().fromJson(notificationSettings, NotificationSettingsRemote.class);
      notificationSettingsRemote.set_isDefault(false);
    } catch (Exception e) {
      notificationSettingsRemote = new NotificationSettingsRemote();
    }

    accountDeletionRemote = AppHelpers.getAccountDeletionRemote(remoteConfig);
    imageConfigRemote = ConcatHelper.getImageConfig(remoteConfig);



    Boolean belsaro = StringsKt.toBooleanStrictOrNull(remoteConfig.getValue("show_belsaro"));
    this.showBelsaro = belsaro != null ? belsaro : resources.getBoolean(R.bool.show_belsaro);
    Boolean ada = StringsKt.toBooleanStrictOrNull(remoteConfig.getValue("ada_chatbot_enabled"));
    this.adaChatbotEnabled = ada != null ? ada : resources.getBoolean(R.bool.ada_enabled);
    // The user is set synchronously, unlike aboutMe below, so userData.getValue() a few lines on
    // already returns the session user.
    MutableLiveData<User> userData = new MutableLiveData<>();
    userData.setValue(userSession.user);
    user = userData;
    // The cast holds because androidx Transformations.map returns a MediatorLiveData. Its mapper
    // runs only while the result has an active observer, so an unobserved field stays unset.
    userType = (MediatorLiveData) Transformations.map(userData, q1_2.c);
    avatar = (MediatorLiveData) Transformations.map(userData, ProfileMapper.avatarMapper);
    aboutMeMapped = (MediatorLiveData) Transformations.map(userData, new AboutMeMapper(this));
    profileForm = (MediatorLiveData) Transformations.map(userData, new ProfileFormMapper(this,1));
    fullName = (MediatorLiveData) Transformations.map(userData, FullNameMapper.instance);
    email = (MediatorLiveData) Transformations.map(userData, CarYearOrEmailExtractor.EMAIL_EXTRACTOR);
    phone = (MediatorLiveData) Transformations.map(userData, CarNameOrPhoneFormatter.PHONE_FORMATTER);
    driverLicense = (MediatorLiveData) Transformations.map(userData, FieldMapper.HAS_DRIVER_LICENSE);
    imageFlag = (MediatorLiveData) Transformations.map(userData, BreakdownOrProfileImageExtractor.IMAGE_FLAG_EXTRACTOR);
    proofOfResidency = (MediatorLiveData) Transformations.map(userData, ProofOfResidencyMapper.instance);
    taskStatus = (MediatorLiveData) Transformations.map(userData, TaskStatusMapper.INSTANCE);
    phoneNotVerified = new MutableLiveData<>(!Boolean.TRUE.equals(userSession.phoneVerificationComplete));
    chatSync = (MediatorLiveData) Transformations.map(userData, new ChatSyncListener(this,1));
    verificationCount = (MediatorLiveData) Transformations.map(userData, new VerificationCountMapper(this));
    inputText = new MutableLiveData<>();
    // Mapped from the typed text rather than the user, so it updates on each inputText change and
    // not on user refreshes.
    phoneErrorMessage = (MediatorLiveData) Transformations.map(inputText, new PhoneErrorMapper(this));
    isSaveEnabled = new MutableLiveData<>();
    showPhoneRequired = new MutableLiveData<>();
    MutableLiveData<String> liveData = new MutableLiveData<>();
    User user = userData.getValue();
    String aboutMeText = user != null ? user.getAboutMe() : null;
    // postValue defers the write to the main looper, so aboutMe has no value until that runs. A
    // missing user or missing about-me text becomes an empty string.
    liveData.postValue(aboutMeText != null ? aboutMeText : "");
    aboutMe = liveData;
    isUpdating = new MutableLiveData<>();
    bgcVisibility = (MediatorLiveData) Transformations.map(userData, new BgcVisibilityMapper(this));
    value = (MediatorLiveData) Transformations.map((MutableLiveData) userData, new ValueMapper(this,1));
    verifMessage = (MediatorLiveData) Transformations.map(userData, new VerifMessageMapper(this,1));
    transformed = (MediatorLiveData) Transformations.map(userData, new TransformFunction(this,1));
    MutableLiveData<String> versionLiveData = new MutableLiveData<>();
    // prepareBuild runs before the version text is formatted, and the literal fills the
    // version_title format argument.
    buildConfig.prepareBuild();
    // the version name is a compile-time constant
    versionLiveData.setValue(resources.getString(R.string.version_title, "23.05.02.1652"));
    versionText = versionLiveData;



    pushEnabledState =  new MutableLiveData<>();
    inAppOnState =  new MutableLiveData<>();
    // created but never kept
    new MutableLiveData<>(false);
    // The names the profile screens' bindings read: each is one of the values above (the
    // documents still to resubmit, the background-check texts and score), or the user's own field.
    about = aboutMe;
    // Null-safe maps: a null user gives a null birthday or city instead of throwing.
    birthday = Transformations.map(userData, u -> u != null ? u.getDateOfBirth() : null);
    city = Transformations.map(userData, u -> u != null ? u.getCity() : null);
    // Each alias is the same object as its source, not a copy, so a value posted to one name
    // appears under both. For example, posting to isLoading also updates action.
    name = fullName;
    profileConfig = editProfileRemote;
    actionTitle = versionText;
    progress = userType;
    bgcButtonText = value;
    // Shares phoneNotVerified, so it follows the verification flag.
    phoneNumberMissing = phoneNotVerified;
    subtitle = transformed;
    detail = verifMessage;
    headerTitle = fullName;
    // A primitive copied once, so later config values do not reach it.
    linkAccountsVisible = showBelsaro;
    showMissingDocs = chatSync;
    addressMissing = proofOfResidency;
    refreshing = isInAppOn;
    profileImageMissing = imageFlag;
    bgcButtonVisibility = bgcVisibility;
    aldeNexMissing = taskStatus;
    driversLicenseMissing = driverLicense;
    sessionStore = userSession;
    deviceInfoStore = buildConfig;
    helpCenterDao = hcCache;
    analytics = phoneVerification;
    action = isLoading;


  }


  /**
   * Starts two independent reads of stored flags on the io scheduler. With no observeOn, the
   * callbacks arrive on an io thread, which is why both success handlers use postValue. Each
   * subscription joins compositeDisposable.
   */
  public final void observeNotificationToggles() {
    Disposable disposable;
    final class InAppOnSuccess extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object p1) {
        Boolean isOn = (Boolean)p1;
        ProfileViewModel.this.inAppOnState.postValue(isOn);
        return Unit.INSTANCE;
      }

      InAppOnSuccess() {
        super(1);
      }
    }

    Single single = hcCache.loadInAppEnabled().subscribeOn(Schedulers.io());

    disposable = SubscribersKt.subscribeBy(single, InAppOnErrorHandler.INSTANCE, new InAppOnSuccess());
    DisposableKt.addTo(disposable, compositeDisposable);
    final class PushOnSuccess extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object p1) {
        Boolean isOn = (Boolean)p1;
        MutableLiveData<Boolean> pushState = ProfileViewModel.this.pushEnabledState;
        // Push counts as on only when the stored flag and chatManager.isEnabled() are both true.
        // For example, a stored true with chat disabled posts false.
        Boolean pushOn = isOn && ProfileViewModel.this.chatManager.isEnabled();
        pushState.postValue(pushOn);
        return Unit.INSTANCE;
      }

      PushOnSuccess() {
        super(1);
      }
    }

    single = hcCache.loadPushEnabled().subscribeOn(Schedulers.io());

    disposable = SubscribersKt.subscribeBy(single, PushOnErrorHandler.INSTANCE, new PushOnSuccess());
    DisposableKt.addTo(disposable, compositeDisposable);
  }

  /**
   * Case numbers of the background-check status switch (BgcVisibilityMapper, the profile step
   * text in app.mfa.TransformFunction: 1 "Drive!", 2 "Processing", 3 "Apply Now", 4 unresponsive,
   * 5 rejected); statuses not listed stay 0.
   */
  public static final class VerificationStatusMap {
    public static final int[] $SwitchMap$account$DriverVerificationStatus;

    static {
      // Sized to the number of enum constants so every ordinal is in range; the slot at
      // REJECTED.ordinal(), for example, holds 5.
      int[] switchMap = new int[DriverVerificationStatus.values().length];
      switchMap[DriverVerificationStatus.VERIFIED.ordinal()] = 1;
      switchMap[DriverVerificationStatus.APPLIED.ordinal()] = 2;
      switchMap[DriverVerificationStatus.NOTAPPLIED.ordinal()] = 3;
      switchMap[DriverVerificationStatus.UNRESPONSIVE.ordinal()] = 4;
      switchMap[DriverVerificationStatus.REJECTED.ordinal()] = 5;
      $SwitchMap$account$DriverVerificationStatus = switchMap;
    }
  }

  /**
   * Re-emits the session's current user so every mapped field recomputes. Because it uses
   * setValue, it runs on the main thread only and the change is visible at once.
   */
  public final void resetUser() {
    this.user.setValue(this.userSession.user);
  }

  /**
   * Starts phone verification with the typed number only when the session's enablement flag is
   * exactly TRUE. A false or null flag posts true to showPhoneRequired instead.
   */
  public final void onContinueClicked() {
    if (Boolean.TRUE.equals(this.userSession.phoneVerificationEnabled)) {
      NotificationPrefs navigator = this.navigator;
      String phoneText = this.inputText.getValue();

      // A field that was never typed into gives null here, which is sent as an empty string.
      if (phoneText == null) {
         phoneText = "";
      }
      navigator.startPhoneVerification(511, phoneText, 61);
      return;
    }

    this.showPhoneRequired.postValue(true);
  }


  /**
   * Fires the user fetch and the phone summary fetch in parallel, each on io with results on the
   * main thread and each disposed separately. Neither waits for the other, so their handlers may
   * post the user in either order.
   */
  public final void refreshUserAndPhoneSummary() {
    Single userSingle = this.authRepository.getUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    ShowSuccessConsumer showLoading = new ShowSuccessConsumer(this);
    // doOnSubscribe runs showLoading during subscribe, before the io work is scheduled.
    Single userWithSubscribe = RxJavaPlugins.onAssembly(new SingleDoOnSubscribe(userSingle, showLoading));
    ResetStateAction resetState = new ResetStateAction(this);
    final class UserLoaded extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object p1) {
        // Posts the session's user rather than the emitted one, so the screen shows what the
        // session holds once the fetch completes.
        User loadedUser = (User) p1;
        ProfileViewModel viewModel = ProfileViewModel.this;
        User sessionUser = viewModel.userSession.user;
        viewModel.user.postValue(sessionUser);
        return Unit.INSTANCE;
      }

      UserLoaded() {
        super(1);
      }
    }

    // doFinally wraps the doOnSubscribe stage, so resetState runs once after success, error or
    // dispose.
    Single userWithFinally = RxJavaPlugins.onAssembly(new SingleDoFinally(userWithSubscribe, resetState));
    Disposable userDisposable = SubscribersKt.subscribeBy(userWithFinally, ProfileErrorHandler.INSTANCE, new UserLoaded());
    CompositeDisposable disposables = this.compositeDisposable;
    disposables.add(userDisposable);
    Single summarySingle = this.phoneVerifRepository.fetchUserPhoneSummary().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    // onSubscribe is delivered on the thread that calls subscribe, so this setValue requires the
    // method itself to be called on the main thread.
    Consumer<Disposable> showSummaryLoading = disposable -> this.isChatbotOn.setValue(Boolean.TRUE);
    Single summaryWithSubscribe = RxJavaPlugins.onAssembly(new SingleDoOnSubscribe(summarySingle, showSummaryLoading));
    HideProgressAction hideLoading = new HideProgressAction(this);
    Single summaryWithFinally = RxJavaPlugins.onAssembly(new SingleDoFinally(summaryWithSubscribe, hideLoading));
    // A failed summary request is logged here rather than shown to the user.
    PhoneSummaryHandler summaryHandler = new PhoneSummaryHandler(this);
    // Because an error callback is passed here, failures do not reach the RxJavaPlugins global
    // error handler.
    Disposable summaryDisposable = summaryWithFinally.subscribe(summary -> summaryHandler.invoke(summary),
        error -> Log.e("ProfileViewModel", "fetchUserPhoneSummary failed", (Throwable) error));
    CompositeDisposable summaryDisposables = this.compositeDisposable;
    summaryDisposables.add(summaryDisposable);
  }

  /**
   * Turning the flag on starts the chat manager, first posting a fixed string to toastMessage when
   * the manager is not yet active. Turning it off releases the manager. In both cases the new flag
   * is then written to the store on io.
   */
  public final void saveInAppOn(boolean isEnabled) {
    Log.e("saveIsInAppOn", String.valueOf(isEnabled));
    if (isEnabled) {
      if (!this.chatManager.isActive()) {
        this.toastMessage.postValue("SENDBIRD_MESSAGE_CHANNEL_ID");
      }
      this.chatManager.start();
    } else {
      this.chatManager.release();
    }
    this.hcCache.setInAppEnabled(isEnabled).subscribeOn(Schedulers.io()).subscribe();
  }

}
