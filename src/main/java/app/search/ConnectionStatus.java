/*
 * Lists the status labels a search result row can show. Each pairs a text colour resource with a
 * string resource, and the results adapter applies both to the row's category line.
 */
package app.search;

import com.belsaro.R;

public enum ConnectionStatus {
    /**
     * TakeAction and Connecting share the same orange colour and differ only in their text.
     */
    TakeAction(R.color.arg_colorOrange60, R.string.arg_account_status_take_action),
    Connected(R.color.arg_colorGreen, R.string.arg_account_status_connected),
    Error(R.color.arg_colorRed, R.string.arg_account_status_try_again),
    Connecting(R.color.arg_colorOrange60, R.string.arg_account_status_connecting);
    
    private final int textColorResId;
    private final int textResId;

    ConnectionStatus(int textColorResId, int textResId) {
        this.textColorResId = textColorResId;
        this.textResId = textResId;
    }

    public final int getTextColorResId() {
        return this.textColorResId;
    }

    public final int getTextResId() {
        return this.textResId;
    }
}
