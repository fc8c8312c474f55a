/*
 * Binds the profile summary layout to a ProfileViewModel. Five LiveData strings (email, birthday,
 * city, name and phone) fill five text views, and taps on the profile row and on the title open
 * edit screens through the view model's navigator. Observer callbacks and setViewModel only set
 * bits in dirtyFlags and request a rebind. executeBindings takes those bits and, for each field,
 * re-registers the LiveData and sets the text only when that field's mask matches. Click listeners
 * are attached only on the full-invalidate bit 0x40, and both route into onClick by callback id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;

import com.welvolin.profile.ProfileViewModel;
import com.lanletor.hyrecarandroid.R;

public final class ProfileInfoBindingImpl extends ProfileInfoBinding implements ClickCallback.ClickHandler {

    /**
     * Id-only views that mapBindings places into slots 8 to 12 of the thirteen-slot array; slot 9,
     * the profileImage view, is handed to the base class as avatarImage.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profileLayout, 8);
        sViewsWithIds.put(R.id.profileImage, 9);
        sViewsWithIds.put(R.id.moreArrowEmail, 10);
        sViewsWithIds.put(R.id.moreArrowPhone, 11);
        sViewsWithIds.put(R.id.aboutMeTitle, 12);
    }

    // OnClickListener for the profileLayout
    public final ClickCallback profileLayoutClickListener;
    // OnClickListener for the titleText
    public final ClickCallback titleClickListener;
    // Whether this binding is marked dirty, and which of its fields are dirty.
    public long dirtyFlags = -1L;

    public ProfileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ProfileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tagged views sit in slots 1 to 7: birthday 1, name 2, phone 3, profile row 4, city 5,
        // email 6 and title 7, with the root ScrollView at 0. The argument order follows the base
        // constructor, not the slot numbers.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.birthdayText.setTag(null);
        this.cityText.setTag(null);
        this.titleText.setTag(null);
        this.profileLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.profileLayoutClickListener = new ClickCallback(this, 1);
        this.titleClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 refreshes everything, because every field mask (0x61, 0x62,
                // 0x64, 0x68 and 0x70) includes it.
                dirtyFlags = 0x40L;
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
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Each handler
        // sets the bit for the same position, from slot 0 email at 0x1 up to slot 4 phone at 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBirthday((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Only field id 0, the id that LiveData observers report, marks the field dirty; a false
        // return tells the base class that no rebind is needed.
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
    private boolean onChangeViewModelBirthday(androidx.lifecycle.LiveData<java.lang.String> ViewModelBirthday, int fieldId) {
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
    private boolean onChangeViewModelCity(androidx.lifecycle.LiveData<java.lang.String> ViewModelCity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 belongs to all five field masks, so a new view model moves every LiveData
            // registration to its fields and refreshes all five texts.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Taking and zeroing the bits inside the lock means a LiveData change during this pass
        // leaves its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBirthday = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCity = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelBirthdayGet = null;
        java.lang.String viewModelCityGet = null;
        java.lang.String viewModelNameGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        ProfileViewModel viewModel = mViewModel;

        // 0x7f covers every bit from 0x1 through 0x40. Each inner mask adds the view-model bit
        // 0x20 and the invalidate bit 0x40 to one field bit; for example, email is 0x1 | 0x20 |
        // 0x40 = 0x61.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    // Points slot 0 at the current email LiveData, or drops the observer when
                    // there is no view model; slots 1 to 4 repeat the same pattern.
                    updateLiveDataRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGet = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelBirthday = viewModel.birthday;
                    }
                    updateLiveDataRegistration(1, viewModelBirthday);


                    if (viewModelBirthday != null) {
                        // read viewModel.birthday.getValue()
                        viewModelBirthdayGet = viewModelBirthday.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.city;
                    }
                    updateLiveDataRegistration(2, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.city.getValue()
                        viewModelCityGet = viewModelCity.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateLiveDataRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGet = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateLiveDataRegistration(4, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGet = viewModelPhone.getValue();
                    }
            }
        }
        // Texts are set with the same masks that were used to read them, so a lone phone change
        // (0x10) touches only phoneText. With no view model, each text receives null.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindings.setTextIfChanged(this.emailText, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindings.setTextIfChanged(this.phoneText, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindings.setTextIfChanged(this.birthdayText, viewModelBirthdayGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindings.setTextIfChanged(this.cityText, viewModelCityGet);
        }
        // Listeners are attached only during a full invalidate. They read mViewModel when clicked,
        // so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleText.setOnClickListener(this.titleClickListener);
            this.profileLayout.setOnClickListener(this.profileLayoutClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
        // Profile row tap: nothing happens unless the view model's profileConfig allows phone
        // edits. When it does, the phone update screen is shown before phoneVerification is told
        // about the edit.
        case 1: {
            // viewModel
            ProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                if (viewModel.profileConfig.getEdit_phone_enabled()) {
                    viewModel.navigator.showUpdatePhone();
                    viewModel.phoneVerification.onEditPhone();
                }
            }
            break;
        }
        // Title tap: once a view model is bound, it shows the about update screen without any
        // config check and then calls onEditTitle. Ids other than 1 and 2 match no case and do
        // nothing.
        case 2: {
            // viewModel
            ProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.navigator.showUpdateAbout();
                viewModel.phoneVerification.onEditTitle();
            }
            break;
        }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.birthday
        flag 2 (0x4L): viewModel.city
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
      flag mapping end*/
}
