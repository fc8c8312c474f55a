package com.welvolin.profile;

import android.content.res.Resources;
import android.util.Log;

import androidx.camera.core.q1_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.o0_2;

import app.analytics2.AliasStore;
import app.analytics.events.Analytics;
import app.quanevel.BelsaroTokenRepository;
import app.profile2.AuthRepository;
import app.adapters.ChatSyncListener;
import app.forgotpassword.FieldMapper;
import app.support.AppHelpers;
import imageconfig.ConcatHelper;
import loading.FinishLoadingAction;
import app.ui.widget.ToastNotifier;
import payment.cardform.ProfileFormMapper;
import navigation.RemoteConfigSource;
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

/**
 * Holds profile screen state as LiveData fields; every field that maps the user is derived from
 * the single user LiveData, so pushing a new User into it refreshes all of them at once.
 */
public final class ProfileViewModel {

  public final SessionStore userSession;
  public final NotificationPrefs navigator;
  public final Analytics phoneVerification;
  public final HcCache hcCache;
  public final ToastNotifier messageDisplayer;
  public final SessionListener chatManager;
  public final AuthRepository authRepository;
  public final BelsaroTokenRepository belsaroTokenRepository;
  public final VerifRepository phoneVerifRepository;
  public final RemoteConfigSource remoteConfig;
  public final AppBuildConfig buildConfig;
  public final InputValidator firstInputValidator;
  public final InputValidator secondInputValidator;
  public final Resources resources;
  public final AliasStore aliasStore;

  public final CompositeDisposable compositeDisposable = new CompositeDisposable();

  public ProfileHomeRemote profileHomeRemote;
  public EditProfileRemote editProfileRemote;
  public ProfileSettingsRemote profileSettingsRemote;
  public NotificationSettingsRemote notificationSettingsRemote;
  public AccountDeletionRemote accountDeletionRemote;
  public ImageConfigRemote imageConfigRemote;

  public final e0_2<String> toastMessage = new e0_2<>();

  public final e0_2<Boolean> isInAppOn;
  public final e0_2<Boolean> isPushOn;
  public final e0_2<Boolean> isChatbotOn;
  public final e0_2<Boolean> isLoading;

  public final boolean showBelsaro;
  public final boolean adaChatbotEnabled;

  public final e0_2<User> user;
  public final c0_2 userType;
  public final c0_2 avatar;
  public final c0_2 aboutMeMapped;
  public final c0_2 profileForm;
  public final c0_2 fullName;
  public final c0_2 email;
  public final c0_2 phone;
  public final c0_2 driverLicense;
  public final c0_2 imageFlag;
  public final c0_2 proofOfResidency;
  public final c0_2 taskStatus;

  public e0_2<Boolean> phoneNotVerified;
  public final c0_2 chatSync;

  public c0_2 verificationCount;

  public final e0_2<String> inputText;
  public final c0_2 phoneErrorMessage;
  public final e0_2<Boolean> isSaveEnabled;
  public final e0_2<Boolean> showPhoneRequired;
  public final e0_2<String> aboutMe;
  public final e0_2<Boolean> isUpdating;
  public final c0_2 bgcVisibility;
  public final c0_2 value;
  public final c0_2 verifMessage;
  public final c0_2 transformed;
  public final e0_2<String> versionText;
  public final e0_2<Boolean> pushEnabledState;
  public final e0_2<Boolean> inAppOnState;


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
            InputValidator firstInputValidator,
            InputValidator secondInputValidator,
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
    this.firstInputValidator = firstInputValidator;
    this.secondInputValidator = secondInputValidator;
    this.resources = resources;
    this.aliasStore = aliasStore;

    isInAppOn = new e0_2<>(false);

    isPushOn = new e0_2<>(false);

    isChatbotOn = new e0_2<>(false);

    isLoading = new e0_2<>(false);

   // Each remote config block falls back to a default object when the cached value is absent or
   // fails to parse; the Gson result is marked non-default only when parsing succeeded.
   try {
      String value = remoteConfig.getCachedParams("profile_home").getValue();
      profileHomeRemote = new Gson().fromJson(value, ProfileHomeRemote.class);
      // If the cached JSON string is null, Gson returns null and this call throws, which routes to
      // the default below rather than leaving a null field.
      profileHomeRemote.set_isDefault(false);
    } catch (Exception e) {
      profileHomeRemote = new ProfileHomeRemote(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, -1, 255, null);
    }

    try {
      String editProfile = remoteConfig.getCachedParams("edit_profile").getValue();
      editProfileRemote = (EditProfileRemote) new Gson().fromJson(editProfile, EditProfileRemote.class);
      editProfileRemote.set_isDefault(false);
    } catch (Exception e) {
      editProfileRemote = new EditProfileRemote(null, null, null, null, null, null, null, null, null, null, null, false, false, false, 16383, null);
    }

    try {
      String profileSettings = remoteConfig.getCachedParams("profile_settings").getValue();
      profileSettingsRemote = (ProfileSettingsRemote) new Gson().fromJson(profileSettings, ProfileSettingsRemote.class);
      profileSettingsRemote.set_isDefault(false);
    } catch (Exception e) {
      profileSettingsRemote = new ProfileSettingsRemote(null, null, null, null, null, null, null, null, null, false, 1023, null);
    }

    try {
      String notificationSettings = remoteConfig.getCachedParams("notification_settings").getValue();
      notificationSettingsRemote = (NotificationSettingsRemote) new Gson().fromJson(notificationSettings, NotificationSettingsRemote.class);
      notificationSettingsRemote.set_isDefault(false);
    } catch (Exception e) {
      notificationSettingsRemote = new NotificationSettingsRemote(null, null, null, null, null, null, false, 127, null);
    }

    accountDeletionRemote = AppHelpers.getAccountDeletionRemote(remoteConfig);
    imageConfigRemote = ConcatHelper.getImageConfigRemote(remoteConfig);



    // A missing or unparsable remote flag yields null, so the bundled resource value is used
    // instead.
    Boolean belsaro = pg0.p_2.S0(remoteConfig.getValue("show_belsaro"));
    this.showBelsaro = belsaro != null ? belsaro : resources.getBoolean(R.bool.show_belsaro);
    Boolean ada = pg0.p_2.S0(remoteConfig.getValue("ada_chatbot_enabled"));
    this.adaChatbotEnabled = ada != null ? ada : resources.getBoolean(R.bool.ada_enabled);
    // The user LiveData is seeded synchronously from the session, so every mapped field below has
    // a value as soon as it is observed.
    e0_2<User> userData = new e0_2<>();
    userData.k(userSession.user);
    user = userData;
    userType = (c0_2) o0_2.a(userData, q1_2.c);
    avatar = (c0_2) o0_2.a(userData, ProfileMapper.avatarMapper);
    aboutMeMapped = (c0_2) o0_2.a(userData, new AboutMeMapper(this));
    profileForm = (c0_2) o0_2.a(userData, new ProfileFormMapper(this,1));
    fullName = (c0_2) o0_2.a(userData, FullNameMapper.instance);
    email = (c0_2) o0_2.a(userData, CarYearOrEmailExtractor.EMAIL_EXTRACTOR);
    phone = (c0_2) o0_2.a(userData, CarNameOrPhoneFormatter.PHONE_FORMATTER);
    driverLicense = (c0_2) o0_2.a(userData, FieldMapper.DRIVER_LICENSE);
    imageFlag = (c0_2) o0_2.a(userData, BreakdownOrProfileImageExtractor.IMAGE_FLAG_EXTRACTOR);
    proofOfResidency = (c0_2) o0_2.a(userData, ProofOfResidencyMapper.instance);
    taskStatus = (c0_2) o0_2.a(userData, TaskStatusMapper.INSTANCE);
    // Only an explicit TRUE counts as verified; null or false both show the phone as not verified.
    phoneNotVerified = new e0_2<>(!Boolean.TRUE.equals(userSession.phoneVerificationComplete));
    chatSync = (c0_2) o0_2.a(userData, new ChatSyncListener(this,1));
    verificationCount = (c0_2) o0_2.a(userData, new VerificationCountMapper(this));
    inputText = new e0_2<>();
    phoneErrorMessage = (c0_2) o0_2.a(inputText, new PhoneErrorMapper(this));
    isSaveEnabled = new e0_2<>();
    showPhoneRequired = new e0_2<>();
    e0_2<String> liveData = new e0_2<>();
    // Read back right after seeding, so this is the session user; a null user or missing about-me
    // text becomes an empty string.
    User user = userData.d();
    String aboutMeText = user != null ? user.getAboutMe() : null;
    liveData.k(aboutMeText != null ? aboutMeText : "");
    aboutMe = liveData;
    isUpdating = new e0_2<>();
    bgcVisibility = (c0_2) o0_2.a(userData, new BgcVisibilityMapper(this));
    value = (c0_2) o0_2.a(userData, new ValueMapper(this,1));
    verifMessage = (c0_2) o0_2.a(userData, new VerifMessageMapper(this,1));
    transformed = (c0_2) o0_2.a(userData, new TransformFunction(this,1));
    e0_2<String> versionLiveData = new e0_2<>();
    // Called before the version string is built.
    buildConfig.prepareBuild();
    // the version name is a compile-time constant
    versionLiveData.k(resources.getString(R.string.version_title, "23.05.02.1652"));
    versionText = versionLiveData;



    pushEnabledState =  new e0_2<>();
    inAppOnState =  new e0_2<>();
    // created but never kept
    new e0_2<>(false);


  }


  /**
   * Loads both notification flags off the main thread and posts them with l(), which is safe from
   * any thread; subscriptions join compositeDisposable so clearing it cancels them.
   */
  public final void observeNotificationToggles() {
    gc0.b_2 disposable;
    final class InAppOnSuccess extends be0.l_2 implements ae0.l_2 {
      @Override
      public final Object invoke(Object p1) {
        Boolean isOn = (Boolean)p1;
        ProfileViewModel.this.inAppOnState.l(isOn);
        return nd0.n_2.a;
      }

      InAppOnSuccess() {
        super(1);
      }
    }

    ec0.u_2 single = hcCache.loadInAppEnabled().t(bd0.a_2.c());

    disposable = ad0.c_2.b(single, InAppOnErrorHandler.INSTANCE, new InAppOnSuccess());
    ae.e_2.g(disposable, compositeDisposable);
    final class PushOnSuccess extends be0.l_2 implements ae0.l_2 {
      @Override
      public final Object invoke(Object p1) {
        Boolean isOn = (Boolean)p1;
        e0_2<Boolean> pushState = ProfileViewModel.this.pushEnabledState;
        // Push shows as on only when the stored preference is on and the chat manager also reports
        // notifications enabled.
        Boolean pushOn = isOn && ProfileViewModel.this.chatManager.areNotificationsEnabled();
        pushState.l(pushOn);
        return nd0.n_2.a;
      }

      PushOnSuccess() {
        super(1);
      }
    }

    single = hcCache.loadPushEnabled().t(bd0.a_2.c());

    disposable = ad0.c_2.b(single, PushOnErrorHandler.INSTANCE, new PushOnSuccess());
    ae.e_2.g(disposable, compositeDisposable);
  }

  /**
   * Re-emits the session user synchronously with k(), so it must be called on the main thread.
   */
  public final void resetUser() {
    this.user.k(this.userSession.user);
  }

  /**
   * With phone verification enabled, opens verification with the typed number (empty when nothing
   * was typed); otherwise it only flags the phone as required.
   */
  public final void onContinueClicked() {
    if (Boolean.TRUE.equals(this.userSession.phoneVerificationEnabled)) {
      NotificationPrefs navigator = this.navigator;
      String phoneText = this.inputText.d();

      if (phoneText == null) {
         phoneText = "";
      }
      navigator.openPhoneVerification(511, phoneText, 61);
      return;
    }

    this.showPhoneRequired.l(true);
  }


  /**
   * Runs two independent requests on an io scheduler, observed on the main thread; each shows
   * loading on subscribe and resets it when finished, whether it succeeds or fails.
   */
  public final void refreshUserAndPhoneSummary() {
    ec0.u_2 userSingle = this.authRepository.getUser().t(bd0.a_2.c()).o(fc0.a_2.a());
    ShowSuccessConsumer showLoading = new ShowSuccessConsumer(this);
    ec0.u_2 userWithSubscribe = RxJavaPlugins.onAssembly(new sc0.d_2(userSingle, showLoading));
    ResetStateAction resetState = new ResetStateAction(this);
    final class UserLoaded extends be0.l_2 implements ae0.l_2 {
      @Override
      public final Object invoke(Object p1) {
        // The loaded user is ignored; the session user is re-emitted instead, so this relies on
        // getUser updating the session.
        User loadedUser = (User) p1;
        ProfileViewModel viewModel = ProfileViewModel.this;
        User sessionUser = viewModel.userSession.user;
        viewModel.user.l(sessionUser);
        return nd0.n_2.a;
      }

      UserLoaded() {
        super(1);
      }
    }

    ec0.u_2 userWithFinally = RxJavaPlugins.onAssembly(new sc0.c_2(userWithSubscribe, resetState));
    gc0.b_2 userDisposable = ad0.c_2.b(userWithFinally, ProfileErrorHandler.INSTANCE, new UserLoaded());
    CompositeDisposable disposables = this.compositeDisposable;
    disposables.add(userDisposable);
    ec0.u_2 summarySingle = this.phoneVerifRepository.queryGetPhoneSummery().t(bd0.a_2.c()).o(fc0.a_2.a());
    androidx.camera.core.o0_2 showSummaryLoading = new androidx.camera.core.o0_2(this, 1);
    ec0.u_2 summaryWithSubscribe = RxJavaPlugins.onAssembly(new sc0.d_2(summarySingle, showSummaryLoading));
    FinishLoadingAction hideLoading = new FinishLoadingAction(this, 1);
    ec0.u_2 summaryWithFinally = RxJavaPlugins.onAssembly(new sc0.c_2(summaryWithSubscribe, hideLoading));
    // No error handler is passed here, unlike the user request above.
    gc0.b_2 summaryDisposable = ad0.c_2.d(summaryWithFinally, null, new PhoneSummaryHandler(this), 1);
    CompositeDisposable summaryDisposables = this.compositeDisposable;
    summaryDisposables.add(summaryDisposable);
  }

  /**
   * Starts or releases the chat connection right away, then persists the flag in a fire-and-forget
   * write on an io scheduler, so a failed save is not reported.
   */
  public final void saveInAppOn(boolean isEnabled) {
    Log.e("saveIsInAppOn", String.valueOf(isEnabled));
    if (isEnabled) {
      // The toast is queued only when the chat manager was not already active before start.
      if (!this.chatManager.isActive()) {
        this.toastMessage.l("SENDBIRD_MESSAGE_CHANNEL_ID");
      }
      this.chatManager.start();
    } else {
      this.chatManager.release();
    }
    this.hcCache.setInAppEnabled(isEnabled).k(bd0.a_2.c()).l();
  }

}
