// Stand-in (help-centre case SDK, not served): the case feed input's watcher: each change of the
// text goes to its listener.
package textstyle;

import android.text.Editable;
import android.text.TextWatcher;

public class CaseFeedTextWatcher implements TextWatcher {
    public interface TextInputListener {
        void onInputChanged(Editable value);
    }

    public TextInputListener textInputListener;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable value) {
        if (textInputListener != null) textInputListener.onInputChanged(value);
    }
}
