/*
 * Binds a profile screen layout to a ProfileViewModel. It maps the inflated views and twelve
 * included profile_row bindings, observes the view model's LiveData fields, and hooks clicks and
 * the swipe-refresh listener to callbacks. Pending work is tracked in mDirtyFlags: onFieldChange
 * and setProfile OR in bits, and invalidateAll sets the full-rebind bit. executeBindings takes a
 * snapshot of those bits, clears them, then recomputes and applies only the sections whose masks
 * match. Click callbacks created in the constructor carry integer ids that handleListenerCallback
 * switches on, and each included row is flushed, invalidated and given the lifecycle owner
 * together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.BindingAdapters;
import app.callback.ClickCallback;
import app.callback.RefreshCallback;
import app.driver.DriverVerificationStatus;
import app.driver.SessionStore;
import formatting.TimeFormatter;

import com.google.android.material.button.MaterialButton;
import com.welvolin.profile.NotificationPrefs;
import com.welvolin.profile.ProfileViewModel;
import com.welvolin.usermanager.User;
import com.lanletor.coremodule.db.ProfileHomeRemote;
import com.lanletor.coremodule.db.ProfileSettingsRemote;
import com.lanletor.hyrecarandroid.R;

import java.util.Iterator;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;

public final class ProfileBinding extends ProfileFragmentBinding implements ClickCallback.ClickHandler, RefreshCallback.RefreshHandler {
    /**
     * Describes 28 view slots. The static block records that the layout in slot 1 holds twelve
     * profile_row includes, which land in slots 13 to 24.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(28);
    /**
     * Views found by their resource id rather than by a binding tag, placed in slots 25 to 27.
     * Only slot 27, the image, is handed on, to the superclass constructor.
     */
    public static final SparseIntArray SPARSE_VIEWS;
    // Bits 0-13 follow the observed fields, 0x4000 the view model and 0x8000 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Slot 10. Its visibility follows showMissingDocs directly, the opposite of the content views
     * that follow contentVisible.
     */
    public final LinearLayout linearLayout;
    /**
     * Slot 11. Shows the missingBackgroundInfo text from the home remote config whenever the view
     * model changes or a full rebind runs.
     */
    public final TextView mEmailText;
    /**
     * The twelve included row bindings, counting the superclass rowBinding. Each gets its title on
     * a view-model or full rebind, and its icon and click callback on a full rebind only.
     */
    public final ProfileRowBinding mSupportRow;
    public final ProfileRowBinding mContactSupportRow;
    public final ProfileRowBinding mListingRow;
    public final ProfileRowBinding mLogoutRow;
    /**
     * Slot 12. Shows missingDocsInfoDescription.
     */
    public final TextView mMissingDocsText;
    /**
     * Missing-document rows. Their visibility follows phoneNumberMissing, driversLicenseMissing,
     * profileImageMissing, addressMissing and aldeNexMissing, in that order, for rows 1 to 5.
     */
    public final ProfileRowBinding mZalriVelRow;
    public final ProfileRowBinding mZalriVelRow2;
    public final ProfileRowBinding mZalriVelRow3;
    public final ProfileRowBinding mZalriVelRow4;
    public final ProfileRowBinding mZalriVelRow5;
    public final ProfileRowBinding mCreditCardRow;
    public final ProfileRowBinding mSettingsRow;
    /**
     * Slot 6. Its text follows bgcButtonText and its visibility follows bgcButtonVisibility.
     */
    public final MaterialButton mRetryButton;
    /**
     * Each ClickCallback holds this binding and the id it hands back to handleListenerCallback.
     * Find the action through that id, not the field name; for example mCallbackSettings carries
     * id 3, the background-check case.
     */
    public final ClickCallback mCallbackZalriVel;
    public final ClickCallback mCallbackListing;
    /**
     * Installed on swipeRefresh during a full rebind.
     */
    public final RefreshCallback mRefreshCallback;
    public final ClickCallback mCallbackCreditCard;
    public final ClickCallback mCallbackZalriVel2;
    public final ClickCallback mCallbackContact;
    public final ClickCallback mCallbackLogout;
    public final ClickCallback mCallbackZalriVel3;
    public final ClickCallback mCallbackSettings;
    public final ClickCallback mCallbackSupport;
    public final ClickCallback mCallbackSettingsRow;
    public final ClickCallback mCallbackAccountLink;
    public final ClickCallback mCallbackContactSupport;
    public final ClickCallback mCallbackZalriVel4;

    static {
        INCLUDES.setIncludes(1, new String[] { "profile_row", "profile_row", "profile_row", "profile_row", "profile_row", "profile_row", "profile_row", "profile_row", "profile_row", "profile_row", "profile_row", "profile_row" }, new int[] { 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24 }, new int[] { R.layout.profile_row, R.layout.profile_row, R.layout.profile_row, R.layout.profile_row, R.layout.profile_row, R.layout.profile_row, R.layout.profile_row, R.layout.profile_row, R.layout.profile_row, R.layout.profile_row, R.layout.profile_row, R.layout.profile_row });
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.profileLayout, 25);
        SPARSE_VIEWS.put(R.id.cardView, 26);
        SPARSE_VIEWS.put(R.id.profileImage, 27);
    }

    /**
     * mapBindings walks the inflated view tree and fills a 28-slot array, using INCLUDES for the
     * rows and SPARSE_VIEWS for views found by id. The private constructor then picks views out of
     * that array by slot.
     */
    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, INCLUDES, SPARSE_VIEWS));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root SwipeRefreshLayout and slot 19 is the row kept by the superclass as
        // rowBinding. The other arguments are the slot views the superclass owns.
        super(bindingComponent, view, (ProfileRowBinding) objArr[19], (ProgressBar) objArr[8], (TextView) objArr[5], (TextView) objArr[3], (ImageView) objArr[27], (TextView) objArr[9], (TextView) objArr[7], (SwipeRefreshLayout) objArr[0], (TextView) objArr[2], (TextView) objArr[4]);
        // Registers the included row as a child binding of this one, so it is tied to this
        // binding's rebinding.
        setContainedBinding(rowBinding);
        // Clearing the tag removes the marker that mapBindings used to find the view, so it does
        // not stay on the view.
        progressBar.setTag(null);
        bgcTitleText.setTag(null);
        ((LinearLayout) objArr[1]).setTag(null);
        this.linearLayout = (LinearLayout) objArr[10];
        this.linearLayout.setTag(null);
        this.mEmailText = (TextView) objArr[11];
        this.mEmailText.setTag(null);
        this.mSupportRow = (ProfileRowBinding) objArr[21];
        setContainedBinding(this.mSupportRow);
        this.mContactSupportRow = (ProfileRowBinding) objArr[22];
        setContainedBinding(this.mContactSupportRow);
        this.mListingRow = (ProfileRowBinding) objArr[23];
        setContainedBinding(this.mListingRow);
        this.mLogoutRow = (ProfileRowBinding) objArr[24];
        setContainedBinding(this.mLogoutRow);
        this.mMissingDocsText = (TextView) objArr[12];
        this.mMissingDocsText.setTag(null);
        this.mZalriVelRow = (ProfileRowBinding) objArr[13];
        setContainedBinding(this.mZalriVelRow);
        this.mZalriVelRow2 = (ProfileRowBinding) objArr[14];
        setContainedBinding(this.mZalriVelRow2);
        this.mZalriVelRow3 = (ProfileRowBinding) objArr[15];
        setContainedBinding(this.mZalriVelRow3);
        this.mZalriVelRow4 = (ProfileRowBinding) objArr[16];
        setContainedBinding(this.mZalriVelRow4);
        this.mZalriVelRow5 = (ProfileRowBinding) objArr[17];
        setContainedBinding(this.mZalriVelRow5);
        this.mCreditCardRow = (ProfileRowBinding) objArr[18];
        setContainedBinding(this.mCreditCardRow);
        this.mSettingsRow = (ProfileRowBinding) objArr[20];
        setContainedBinding(this.mSettingsRow);
        this.mRetryButton = (MaterialButton) objArr[6];
        this.mRetryButton.setTag(null);
        headerTitleText.setTag(null);
        subtitleText.setTag(null);
        detailText.setTag(null);
        swipeRefresh.setTag(null);
        headerCaptionText.setTag(null);
        actionText.setTag(null);
        // Lets the binding be looked up from its root view later.
        view.setTag(R.id.dataBinding, this);
        // Ids 2 to 14 are each used once here, and they line up with the cases in
        // handleListenerCallback.
        this.mCallbackZalriVel = new ClickCallback(this, 5);
        this.mCallbackListing = new ClickCallback(this, 13);
        this.mRefreshCallback = new RefreshCallback(this);
        this.mCallbackCreditCard = new ClickCallback(this, 9);
        this.mCallbackZalriVel2 = new ClickCallback(this, 6);
        this.mCallbackContact = new ClickCallback(this, 2);
        this.mCallbackLogout = new ClickCallback(this, 14);
        this.mCallbackZalriVel3 = new ClickCallback(this, 7);
        this.mCallbackSettings = new ClickCallback(this, 3);
        this.mCallbackSupport = new ClickCallback(this, 11);
        this.mCallbackSettingsRow = new ClickCallback(this, 10);
        this.mCallbackAccountLink = new ClickCallback(this, 4);
        this.mCallbackContactSupport = new ClickCallback(this, 12);
        this.mCallbackZalriVel4 = new ClickCallback(this, 8);
        // Replaces the initial -1 in mDirtyFlags with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void handleListenerCallback(int i, View view) {
        // No ClickCallback built in the constructor carries id 1. Every case reads mProfile at
        // click time and does nothing while no view model is set.
        switch (i) {
            case 1: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    profileViewModel.refreshUserAndPhoneSummary();
                }
                break;
            }
            case 2: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    profileViewModel.navigator.showProfileDetail();
                }
                break;
            }
            case 3: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    User localUser = profileViewModel.sessionStore.user;
                    // A missing user gives a null status, which is neither REJECTED nor
                    // UNRESPONSIVE. So with no user, the click opens the background check and
                    // records the start event.
                    if ((localUser == null ? null : localUser.getBgcVerification()) != DriverVerificationStatus.REJECTED) {
                        User localUser1 = profileViewModel.sessionStore.user;
                        if ((localUser1 != null ? localUser1.getBgcVerification() : null) != DriverVerificationStatus.UNRESPONSIVE) {
                            profileViewModel.navigator.openBgcCheck();
                            profileViewModel.phoneVerification.trackProfileStarted();
                            break;
                        }
                    }
                    // Reached only when the status is REJECTED or UNRESPONSIVE, because the
                    // success path breaks out first.
                    profileViewModel.navigator.openBackgroundCheckRejected();
                }
                break;
            }
            case 4: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    NotificationPrefs prefs = profileViewModel.navigator;
                    SessionStore localSessionStore = profileViewModel.sessionStore;
                    String phone = null;
                    if (localSessionStore != null) {
                        User localUser = localSessionStore.user;
                        if (localUser != null) {
                            phone = localUser.getPhone();
                        }
                    }
                    // A missing session store, user or phone falls back to an empty phone string.
                    // The two numeric arguments are passed through unchanged.
                    prefs.startPhoneVerification(20, phone != null ? phone : "", 62);
                }
                break;
            }
            case 5: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    profileViewModel.navigator.openScreen20();
                }
                break;
            }
            case 6: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    profileViewModel.navigator.openScreen23();
                }
                break;
            }
            case 7: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    profileViewModel.navigator.openScreen22();
                }
                break;
            }
            case 8: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    profileViewModel.navigator.openScreen21();
                }
                break;
            }
            case 9: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    profileViewModel.navigator.openBillingScreen();
                }
                break;
            }
            case 10: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    profileViewModel.navigator.showSettings();
                }
                break;
            }
            case 11: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    profileViewModel.navigator.openHelpScreen();
                    profileViewModel.phoneVerification.trackGeneralHelpOpened();
                }
                break;
            }
            case 12: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    // The flag picks between the chat path and the about screen. Both paths still
                    // reach the tracking call after the if.
                    if (profileViewModel.adaChatbotEnabled) {
                        NotificationPrefs prefs = profileViewModel.navigator;
                        User localUser = profileViewModel.user.getValue();
                        String id;
                        // A null user or a null id both become "". The later full-name lookup
                        // falls back to "" in the same way.
                        if (localUser == null || (id = localUser.getId()) == null) {
                            id = "";
                        }
                        String title = "";
                        User localUser1 = profileViewModel.user.getValue();
                        if (localUser1 != null) {
                            String fullName = TimeFormatter.getFullName(localUser1);
                            if (fullName != null) {
                                title = fullName;
                            }
                        }
                        // The build config is refreshed before the environment screen is opened
                        // with the user id, the name and the fixed "PRODUCTION" label.
                        profileViewModel.buildConfig.refresh();
                        prefs.openEnvironmentScreen(id, title, "PRODUCTION");
                    } else {
                        profileViewModel.navigator.openAboutScreen();
                    }
                    // Records whether the chat path was taken, for both branches.
                    profileViewModel.phoneVerification.trackSupportChatOpened(profileViewModel.adaChatbotEnabled);
                }
                break;
            }
            case 13: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    profileViewModel.navigator.openSecurityScreen();
                }
                break;
            }
            case 14: {
                ProfileViewModel profileViewModel = this.mProfile;
                if (profileViewModel != null) {
                    SessionStore userSession = profileViewModel.sessionStore;
                    // The user, the token and the stored preferences are cleared before the
                    // listeners run, so every listener already sees the signed-out session.
                    userSession.setUser(null);
                    userSession.setAccessToken(null);
                    userSession.getPreferences().edit().clear().apply();
                    // Each registered Function0 listener is invoked in the collection's iteration
                    // order.
                    Iterator iterator = userSession.listeners.iterator();
                    while (iterator.hasNext()) {
                        ((Function0) iterator.next()).invoke();
                    }
                    profileViewModel.deviceInfoStore.clearDeviceInfo();
                    profileViewModel.navigator.openLogin();
                    // Clearing the help center data runs on the io scheduler. The click does not
                    // wait for it, and its result is not observed.
                    profileViewModel.helpCenterDao.clearAll().subscribeOn(Schedulers.io()).subscribe();
                    profileViewModel.analytics.trackLogout();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the flags and resets them under the same lock that onFieldChange and setProfile
        // use. A change that arrives during this pass sets fresh bits for the next pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileViewModel profileViewModel = this.mProfile;
        Boolean driversLicenseMissing;
        Boolean aldeNexMissing;
        String paymentSettingsTitle;
        Boolean phoneNumberMissing;
        String subtitle;
        Boolean addressMissing;
        String buttonText;
        String aldeNexTitle;
        boolean linkAccountsVisible;
        Boolean showMissingDocs;
        int buttonVisibility;
        String settingsTitle;
        String phoneNumberTitle;
        String missingBackgroundInfo;
        String missingDocsInfoDescription;
        String logoutTitle;
        String driversLicenseTitle;
        String openSupport;
        String learnTitle;
        String headerCaption;
        String linkAccountsTitle;
        String helpTitle;
        boolean refreshing;
        Boolean profileImageMissing;
        String headerTitle;
        String detail;
        boolean contentVisible;
        int progress;
        String addressTitle;
        String profileImageTitle;
        String defaultBgcTitle;
        // The mask covers every bit except 0x100. Each apply block below is guarded by a mask
        // inside it, so when this test fails nothing is written to the views.
        if ((dirtyFlags & 0xfeffL) != 0L) {
            // Worked example: the progress LiveData changes, onFieldChange(0, ...) sets 0x1, and
            // this block re-reads progress. Sections such as the 0xc002 text block are skipped,
            // and their locals keep defaults that are never applied.
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.progress : null;
                // Points observer slot 0 at the view model's current progress LiveData. A null
                // argument, when no view model is set, drops the previous registration. Later
                // changes come back as onFieldChange(0, ...).
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a null value into 0, so a progress LiveData that is missing or
                // empty shows 0.
                progress = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.bgcButtonText : null;
                updateLiveDataRegistration(1, data);
                buttonText = data != null ? (String) data.getValue() : null;
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.phoneNumberMissing : null;
                updateLiveDataRegistration(2, data);
                phoneNumberMissing = data != null ? (Boolean) data.getValue() : null;
            } else {
                phoneNumberMissing = null;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.subtitle : null;
                updateLiveDataRegistration(3, data);
                subtitle = data != null ? (String) data.getValue() : null;
            } else {
                subtitle = null;
            }
            // Row titles come from the remote home config; all stay null when it is missing.
            titles:
            {
                // The remote configs and linkAccountsVisible are plain view-model fields, not
                // LiveData. They are re-read only on a view-model change (0x4000) or a full rebind
                // (0x8000).
                if ((dirtyFlags & 0xc000L) != 0L) {
                    ProfileSettingsRemote settingsRemote;
                    ProfileHomeRemote homeRemote;
                    if (profileViewModel != null) {
                        settingsRemote = profileViewModel.profileSettingsRemote;
                        linkAccountsVisible = profileViewModel.linkAccountsVisible;
                        homeRemote = profileViewModel.profileHomeRemote;
                    } else {
                        homeRemote = null;
                        settingsRemote = null;
                        linkAccountsVisible = false;
                    }
                    // The payment title comes from the settings remote config, not the home
                    // config, so a missing home config does not null it.
                    paymentSettingsTitle = settingsRemote != null ? settingsRemote.getPayment_settings() : null;
                    if (homeRemote != null) {
                        aldeNexTitle = homeRemote.getDriving_history_title();
                        settingsTitle = homeRemote.getSettings_title();
                        phoneNumberTitle = homeRemote.getPhone_number_title();
                        missingBackgroundInfo = homeRemote.getMissing_background_info();
                        missingDocsInfoDescription = homeRemote.getMissing_docs_info_description();
                        profileImageTitle = homeRemote.getProfile_image_title();
                        logoutTitle = homeRemote.getLogout_title();
                        defaultBgcTitle = homeRemote.getDefault_bgc_title();
                        driversLicenseTitle = homeRemote.getDrivers_license_title();
                        openSupport = homeRemote.getOpen_support();
                        learnTitle = homeRemote.getLearn_title();
                        headerCaption = homeRemote.getHeader_caption();
                        linkAccountsTitle = homeRemote.getLink_accounts_title();
                        helpTitle = homeRemote.getHelp_title();
                        addressTitle = homeRemote.getAddress_title();
                        // Leaves the labelled block, skipping the nulling below, so the home
                        // titles just read are kept.
                        break titles;
                    }
                } else {
                    paymentSettingsTitle = null;
                    linkAccountsVisible = false;
                }
                // Reached when the home config is null or the 0xc000 bits are clear.
                // paymentSettingsTitle and linkAccountsVisible keep the values assigned above.
                addressTitle = null;
                aldeNexTitle = null;
                settingsTitle = null;
                phoneNumberTitle = null;
                missingBackgroundInfo = null;
                missingDocsInfoDescription = null;
                profileImageTitle = null;
                logoutTitle = null;
                defaultBgcTitle = null;
                driversLicenseTitle = null;
                openSupport = null;
                learnTitle = null;
                headerCaption = null;
                linkAccountsTitle = null;
                helpTitle = null;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.showMissingDocs : null;
                updateLiveDataRegistration(4, data);
                showMissingDocs = data != null ? (Boolean) data.getValue() : null;
                // Worked example: showMissingDocs true gives contentVisible false, which hides the
                // progress bar, title, subtitle and detail. Null unboxes to false, so
                // contentVisible becomes true and the content is shown.
                contentVisible = !ViewDataBinding.safeUnbox(showMissingDocs);
            } else {
                showMissingDocs = null;
                contentVisible = false;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.addressMissing : null;
                updateLiveDataRegistration(5, data);
                addressMissing = data != null ? (Boolean) data.getValue() : null;
            } else {
                addressMissing = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.refreshing : null;
                updateLiveDataRegistration(6, data);
                // A null refreshing value becomes false, which stops the refresh indicator.
                refreshing = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.profileImageMissing : null;
                updateLiveDataRegistration(7, data);
                profileImageMissing = data != null ? (Boolean) data.getValue() : null;
            } else {
                profileImageMissing = null;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.headerTitle : null;
                updateLiveDataRegistration(9, data);
                headerTitle = data != null ? (String) data.getValue() : null;
            } else {
                headerTitle = null;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.bgcButtonVisibility : null;
                updateLiveDataRegistration(10, data);
                // A null value unboxes to 0, which is View.VISIBLE, so the button shows until the
                // LiveData holds a value.
                buttonVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                buttonVisibility = 0;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.detail : null;
                updateLiveDataRegistration(11, data);
                detail = data != null ? (String) data.getValue() : null;
            } else {
                detail = null;
            }
            // Slot 12 owns bit 0x1000. Combined with 0xc000 this gives 0xd000; likewise slot 13
            // gives 0xe000 below.
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.aldeNexMissing : null;
                updateLiveDataRegistration(12, data);
                aldeNexMissing = data != null ? (Boolean) data.getValue() : null;
            } else {
                aldeNexMissing = null;
            }
            if ((dirtyFlags & 0xe000L) != 0L) {
                LiveData data = profileViewModel != null ? profileViewModel.driversLicenseMissing : null;
                updateLiveDataRegistration(13, data);
                driversLicenseMissing = data != null ? (Boolean) data.getValue() : null;
            } else {
                driversLicenseMissing = null;
            }
        } else {
            // Only satisfies definite assignment. None of these defaults reaches a view, because
            // every apply block needs a bit that would have sent control into the branch above.
            driversLicenseTitle = null;
            phoneNumberTitle = null;
            profileImageTitle = null;
            addressTitle = null;
            defaultBgcTitle = null;
            missingBackgroundInfo = null;
            helpTitle = null;
            openSupport = null;
            linkAccountsVisible = false;
            linkAccountsTitle = null;
            learnTitle = null;
            logoutTitle = null;
            missingDocsInfoDescription = null;
            refreshing = false;
            buttonVisibility = 0;
            contentVisible = false;
            progress = 0;
            aldeNexTitle = null;
            paymentSettingsTitle = null;
            settingsTitle = null;
            headerCaption = null;
            showMissingDocs = null;
            phoneNumberMissing = null;
            driversLicenseMissing = null;
            profileImageMissing = null;
            addressMissing = null;
            aldeNexMissing = null;
            buttonText = null;
            headerTitle = null;
            subtitle = null;
            detail = null;
        }
        // Applies the config-driven titles computed in the labelled block. The account link row
        // also takes its visibility from linkAccountsVisible here.
        if ((dirtyFlags & 0xc000L) != 0L) {
            this.rowBinding.setTitle(linkAccountsTitle);
            this.rowBinding.setVisible(linkAccountsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bgcTitleText, defaultBgcTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEmailText, missingBackgroundInfo);
            this.mSupportRow.setTitle(helpTitle);
            this.mContactSupportRow.setTitle(openSupport);
            this.mListingRow.setTitle(learnTitle);
            this.mLogoutRow.setTitle(logoutTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMissingDocsText, missingDocsInfoDescription);
            this.mZalriVelRow.setTitle(phoneNumberTitle);
            this.mZalriVelRow2.setTitle(driversLicenseTitle);
            this.mZalriVelRow3.setTitle(profileImageTitle);
            this.mZalriVelRow4.setTitle(addressTitle);
            this.mZalriVelRow5.setTitle(aldeNexTitle);
            this.mCreditCardRow.setTitle(paymentSettingsTitle);
            this.mSettingsRow.setTitle(settingsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerCaptionText, headerCaption);
        }
        // Icons and click handlers never change after construction, so they are set only on a full
        // rebind. The callback ids decide the handleListenerCallback case: mZalriVelRow uses id
        // 4 (phone number), rows 2 to 5 use ids 5 to 8, and the retry button uses id 3.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.rowBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_account_link));
            this.mSupportRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_support));
            this.mSupportRow.setOnClick(this.mCallbackSupport);
            this.mContactSupportRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_contact_support));
            this.mContactSupportRow.setOnClick(this.mCallbackContactSupport);
            this.mListingRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_listing));
            this.mListingRow.setOnClick(this.mCallbackListing);
            this.mLogoutRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_logout));
            this.mLogoutRow.setOnClick(this.mCallbackLogout);
            this.mZalriVelRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_missing_doc));
            this.mZalriVelRow.setOnClick(this.mCallbackAccountLink);
            this.mZalriVelRow2.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_missing_doc));
            this.mZalriVelRow2.setOnClick(this.mCallbackZalriVel);
            this.mZalriVelRow3.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_missing_doc));
            this.mZalriVelRow3.setOnClick(this.mCallbackZalriVel2);
            this.mZalriVelRow4.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_missing_doc));
            this.mZalriVelRow4.setOnClick(this.mCallbackZalriVel3);
            this.mZalriVelRow5.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_missing_doc));
            this.mZalriVelRow5.setOnClick(this.mCallbackZalriVel4);
            this.mCreditCardRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_credit_card));
            this.mCreditCardRow.setOnClick(this.mCallbackCreditCard);
            this.mSettingsRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_settings));
            this.mSettingsRow.setOnClick(this.mCallbackSettingsRow);
            this.mRetryButton.setOnClickListener(this.mCallbackSettings);
            this.swipeRefresh.setOnRefreshListener(this.mRefreshCallback);
            this.actionText.setOnClickListener(this.mCallbackContact);
        }
        // Each apply block reuses the mask of its compute block, so a view is written only when
        // its own source or the view model changed, or on a full rebind.
        if ((dirtyFlags & 0xc001L) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            // The missing-docs container follows showMissingDocs, while these four views follow
            // its inverse, so the two groups swap visibility.
            BindingAdapters.setVisible(this.progressBar, contentVisible);
            BindingAdapters.setVisible(this.bgcTitleText, contentVisible);
            BindingAdapters.setVisible(this.linearLayout, showMissingDocs);
            BindingAdapters.setVisible(this.subtitleText, contentVisible);
            BindingAdapters.setVisible(this.detailText, contentVisible);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            // Passes the Boolean on unchanged, so a null LiveData value reaches the row as null.
            this.mZalriVelRow.setVisible(phoneNumberMissing);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            this.mZalriVelRow2.setVisible(driversLicenseMissing);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            this.mZalriVelRow3.setVisible(profileImageMissing);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            this.mZalriVelRow4.setVisible(addressMissing);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            this.mZalriVelRow5.setVisible(aldeNexMissing);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRetryButton, buttonText);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            this.mRetryButton.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleText, headerTitle);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detail);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // Flushes each row after this pass has set its title, visibility, icon and click, so those
        // values show in the same frame.
        this.mZalriVelRow.executePendingBindings();
        this.mZalriVelRow2.executePendingBindings();
        this.mZalriVelRow3.executePendingBindings();
        this.mZalriVelRow4.executePendingBindings();
        this.mZalriVelRow5.executePendingBindings();
        this.mCreditCardRow.executePendingBindings();
        this.rowBinding.executePendingBindings();
        this.mSettingsRow.executePendingBindings();
        this.mSupportRow.executePendingBindings();
        this.mContactSupportRow.executePendingBindings();
        this.mListingRow.executePendingBindings();
        this.mLogoutRow.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock, then each row in turn, and returns true
        // at the first one with pending work.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mZalriVelRow.hasPendingBindings()) {
            return true;
        }
        if (mZalriVelRow2.hasPendingBindings()) {
            return true;
        }
        if (mZalriVelRow3.hasPendingBindings()) {
            return true;
        }
        if (mZalriVelRow4.hasPendingBindings()) {
            return true;
        }
        if (mZalriVelRow5.hasPendingBindings()) {
            return true;
        }
        if (mCreditCardRow.hasPendingBindings()) {
            return true;
        }
        if (rowBinding.hasPendingBindings()) {
            return true;
        }
        if (mSettingsRow.hasPendingBindings()) {
            return true;
        }
        if (mSupportRow.hasPendingBindings()) {
            return true;
        }
        if (mContactSupportRow.hasPendingBindings()) {
            return true;
        }
        if (mListingRow.hasPendingBindings()) {
            return true;
        }
        if (mLogoutRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. This is enough because every section mask in
            // executeBindings includes 0x8000, so the full-rebind bit alone recomputes and
            // re-registers everything.
            this.mDirtyFlags = 32768L;
        }
        // Rows are invalidated too, so the flush at the end of executeBindings rebinds them fully
        // as well.
        this.mZalriVelRow.invalidateAll();
        this.mZalriVelRow2.invalidateAll();
        this.mZalriVelRow3.invalidateAll();
        this.mZalriVelRow4.invalidateAll();
        this.mZalriVelRow5.invalidateAll();
        this.mCreditCardRow.invalidateAll();
        this.rowBinding.invalidateAll();
        this.mSettingsRow.invalidateAll();
        this.mSupportRow.invalidateAll();
        this.mContactSupportRow.invalidateAll();
        this.mListingRow.invalidateAll();
        this.mLogoutRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        // i is the observer slot registered in executeBindings and maps to bit 1 << i; for
        // example, slot 10 gives 0x400, bgcButtonVisibility. Only i2 == 0 marks the slot.
        // Returning true asks the base class to schedule a rebind, while false leaves the flags
        // and schedule untouched.
        switch (i) {
            case 0: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 11: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            }
            case 12: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            }
            case 13: {
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The superclass handles this binding's LiveData observers. Each row is given the same
        // owner so its own observers follow the same lifecycle.
        super.setLifecycleOwner(owner);
        this.mZalriVelRow.setLifecycleOwner(owner);
        this.mZalriVelRow2.setLifecycleOwner(owner);
        this.mZalriVelRow3.setLifecycleOwner(owner);
        this.mZalriVelRow4.setLifecycleOwner(owner);
        this.mZalriVelRow5.setLifecycleOwner(owner);
        this.mCreditCardRow.setLifecycleOwner(owner);
        this.rowBinding.setLifecycleOwner(owner);
        this.mSettingsRow.setLifecycleOwner(owner);
        this.mSupportRow.setLifecycleOwner(owner);
        this.mContactSupportRow.setLifecycleOwner(owner);
        this.mListingRow.setLifecycleOwner(owner);
        this.mLogoutRow.setLifecycleOwner(owner);
    }

    @Override
    public final void setProfile(ProfileViewModel profileViewModel) {
        // The view model is read at click time and during executeBindings. Swapping it takes
        // effect on the next pass.
        this.mProfile = profileViewModel;
        synchronized (this) {
            // 0x4000 is in every section mask, so the next pass re-reads all values and moves
            // every LiveData registration to the new view model. The icon and click block needs
            // 0x8000 and is skipped.
            this.mDirtyFlags |= 0x4000L;
        }
        // Tells property observers that this binding's bound property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(10);
        requestRebind();
    }
}
