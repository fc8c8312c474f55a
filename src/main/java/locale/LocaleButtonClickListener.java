package locale;

import app.belsaro.login.PhoneInputViewHolder;
import com.belsaro.ui.components.BelsaroPhoneNumEditText;

/**
 * The auth form's phone row: a click on the input's country flag runs the row's flag-click
 * action (which opens the country list).
 */
public final class LocaleButtonClickListener implements BelsaroPhoneNumEditText.LocaleButtonClickListener {
    public final PhoneInputViewHolder holder;

    public LocaleButtonClickListener(PhoneInputViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick() {
        this.holder.onFlagClick.invoke();
    }
}
