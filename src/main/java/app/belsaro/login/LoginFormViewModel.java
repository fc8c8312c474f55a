/*
 * Holds the state of a login form whose fields are given as a list: typed text per field id,
 * chosen image options for select fields, touched fields, per-field errors and a phone region
 * code. validateField checks one field's text against length, email or phone rules. fieldStateFor
 * turns stored text and a displayed error into what a text row shows. updateFormState scans the
 * fields and posts whether the form is valid and whether submission is enabled, while mergedValues
 * combines text and chosen option ids into one map keyed by field id.
 */
package app.belsaro.login;

import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics3.AnalyticsTracker;
import app.ixlatec.FieldType;
import app.mfa.ImageListAdapter;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.belsaro.Belsaro;
import com.google.i18n.phonenumbers.PhoneNumberMatch;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class LoginFormViewModel extends ViewModel {
    public TopLevelError topLevelError;
    /**
     * Posted by updateFormState; true only when no field blocks validity.
     */
    public final MutableLiveData<Boolean> formValid;
    /**
     * Field id to error; updateFormState treats any entry for a non-select field as blocking
     * whatever its status, while fieldStateFor shows only entries with DISPLAYED status.
     */
    public final LinkedHashMap<String, AuthFieldError> fieldErrors = new LinkedHashMap<>();
    public final AnalyticsTracker segment;
    public final MutableLiveData<Boolean> submitEnabled;
    /**
     * Last value posted to submitEnabled, kept so an unchanged value is not posted again; volatile
     * makes writes visible to whichever thread calls updateFormState next.
     */
    private volatile Boolean lastSubmitEnabled = Boolean.FALSE;
    public List<AuthFieldHolder> fields = CollectionsKt.emptyList();
    /**
     * Default region for phone validation; with the empty default the phone library gets no
     * region, so only numbers written with a leading "+" can be found.
     */
    public String phoneCountryCode = "";
    public final LinkedHashMap<String, String> textValues = new LinkedHashMap<>();
    /**
     * Field key to chosen image option; mergedValues takes the option's id, and updateFormState
     * needs an entry for every select field.
     */
    public final LinkedHashMap<String, ImageListAdapter.ImageItem> selectedOptions = new LinkedHashMap<>();
    public final LinkedHashSet<String> touchedFields = new LinkedHashSet<>();

    public LoginFormViewModel() {
        Boolean bool = Boolean.FALSE;
        this.formValid = new MutableLiveData<>(bool);
        this.submitEnabled = new MutableLiveData<>(bool);
        this.segment = Belsaro.Companion.getInstance().getSegment$app_release();
    }

    /**
     * Back to the state of a new form: no fields, values, choices, touched fields or errors, and
     * the form neither valid nor submittable.
     */
    public final void clearAll() {
        this.topLevelError = null;
        this.fields = CollectionsKt.emptyList();
        this.phoneCountryCode = "";
        this.fieldErrors.clear();
        this.textValues.clear();
        this.selectedOptions.clear();
        this.touchedFields.clear();
        // setValue rather than postValue, so clearAll must run on the main thread;
        // lastSubmitEnabled is reset to match, so the next true state is posted.
        this.formValid.setValue(Boolean.FALSE);
        this.submitEnabled.setValue(Boolean.FALSE);
        this.lastSubmitEnabled = Boolean.FALSE;
    }

    /**
     * Text values come first and option ids are added with plus, so a key in both maps keeps the
     * option id; e.g. texts {a="x"} and an option for a with id "7" give {a="7"}.
     */
    public final Map<String, String> mergedValues() {
        Map<String, String> texts = this.textValues;
        LinkedHashMap<String, ImageListAdapter.ImageItem> linkedHashMap = this.selectedOptions;
        // Sized with mapCapacity so every option fits without the map growing.
        Map<String, String> selectedIds = new LinkedHashMap<>(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry<String, ImageListAdapter.ImageItem> entry : linkedHashMap.entrySet()) {
            selectedIds.put(entry.getKey(), entry.getValue().id);
        }
        return MapsKt.plus(texts, selectedIds);
    }

    /**
     * Missing text reads as "", and the error is returned only when the field's entry has
     * DISPLAYED status; any other status, or no entry, gives a null error.
     */
    public final AuthTextFieldData fieldStateFor(String fieldId) {
        String text;
        Intrinsics.checkParameterIsNotNull(fieldId, "fieldId");
        String storedText = this.textValues.get(fieldId);
        String error = null;
        if (storedText == null) {
            text = "";
        } else {
            text = storedText;
        }
        LinkedHashMap<String, AuthFieldError> linkedHashMap = this.fieldErrors;
        AuthFieldError authFieldError = linkedHashMap.get(fieldId);
        if ((authFieldError == null ? null : authFieldError.status) == AuthFieldError.FieldStatus.DISPLAYED) {
            AuthFieldError displayedError = linkedHashMap.get(fieldId);
            if (displayedError != null) {
                error = displayedError.text;
            }
        }
        return new AuthTextFieldData(text, error);
    }

    /**
     * Returns null when no field has this key or the text passes every check, otherwise one error
     * message.
     */
    public final String validateField(String fieldId) {
        String lengthError;
        AuthFieldHolder found;
        String formatError;
        Iterator<AuthFieldHolder> iterator = this.fields.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (Intrinsics.areEqual(found.key, fieldId)) {
                break;
            }
        }
        AuthFieldHolder holder = found;
        if (holder == null) {
            return null;
        }
        String text = this.textValues.get(fieldId);
        if (text == null) {
            text = "";
        }
        FieldType type = holder.config.getType();
        // Select fields have no minimum length; passwords only need the length
        if (type == FieldType.SELECT || text.length() >= 2 && (Intrinsics.areEqual(fieldId, "password") || !StringsKt.isBlank(text))) {
            lengthError = null;
        } else {
            // Reached for "a" on any non-select field, or for "  " unless the id is "password";
            // "ab" and " x" pass the check above.
            lengthError = "Minimum 2 characters required";
        }
        if (type == FieldType.EMAIL) {
            // Checked against the platform's EMAIL_ADDRESS pattern, so empty text fails here as
            // well as on length.
            if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                formatError = "Invalid email";
            } else {
                formatError = null;
            }
        } else if (type != FieldType.PHONE) {
            formatError = null;
        } else {
            String countryCode = this.phoneCountryCode;
            Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Objects.requireNonNull(phoneUtil);
            PhoneNumberUtil.Leniency leniency = PhoneNumberUtil.Leniency.VALID;
            // Only the first number found is used, searched with VALID leniency, no limit on
            // attempts and phoneCountryCode as default region; text with no findable number counts
            // as invalid.
            PhoneNumberMatch match = CollectionsKt.firstOrNull(phoneUtil.findNumbers(text, countryCode, leniency, Long.MAX_VALUE));
            boolean invalid = true;
            if (match != null) {
                invalid = !phoneUtil.isValidNumber(match.number());
            }
            if (invalid) {
                formatError = "Invalid phone number";
            } else {
                formatError = null;
            }
        }
        // A format error takes precedence over a length error; e.g. "a" in a phone field returns
        // "Invalid phone number", not the length message.
        if (formatError == null) {
            return lengthError;
        }
        return formatError;
    }

    /**
     * Posts validity every time and submit-enablement only when it changes; the scan stops at the
     * first blocking field in list order.
     */
    public final void updateFormState() {
        AuthFieldHolder blocking;
        boolean incomplete;
        Iterator<AuthFieldHolder> iterator = this.fields.iterator();
        // Find the first field that still keeps the form from being valid
        while (true) {
            if (!iterator.hasNext()) {
                blocking = null;
                break;
            }
            blocking = iterator.next();
            if (blocking.config.getType() == FieldType.SELECT) {
                // A select field blocks when it has no chosen option, and also whenever it is the
                // form's only field, even with an option chosen.
                incomplete = this.selectedOptions.get(blocking.key) == null || this.fields.size() == 1;
            } else {
                // A non-select field blocks on any entry in fieldErrors, so validity follows that
                // map, not validateField directly.
                incomplete = this.fieldErrors.get(blocking.key) != null;
            }
            if (incomplete) {
                break;
            }
        }
        // No blocking field, which includes an empty field list, means valid.
        boolean valid = blocking == null;
        this.formValid.postValue(valid);
        // Enabled when valid, or whenever there are three or more fields; e.g. 3 fields with
        // errors give true, while 2 fields with one error give false.
        boolean canSubmit = valid | this.fields.size() >= 3;
        if (!Intrinsics.areEqual(this.lastSubmitEnabled, canSubmit)) {
            this.lastSubmitEnabled = canSubmit;
            this.submitEnabled.postValue(canSubmit);
        }
    }

    /**
     * Maps a FieldType ordinal to the blur tracking case: EMAIL is 1 and PHONE is 2; every other
     * type stays 0 and is not tracked.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the whole enum so every ordinal has a slot; slots not set here stay 0.
            int[] mapping = new int[FieldType.values().length];
            mapping[FieldType.EMAIL.ordinal()] = 1;
            mapping[FieldType.PHONE.ordinal()] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
