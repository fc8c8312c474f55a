package app.belsaro.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsaro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Select input holder. Clicking on it opens the MFA image picker.
 */
public final class SelectorViewHolder extends RecyclerView.ViewHolder {

    public static final SelectorViewHolder companion = null;

    /**
     * Used both as the view type and as the inflated layout. onItemClick is stored without a null
     * check.
     */
    public static final int layoutId = R.layout.arg_auth_form_selector_input;

    /**
     * Op called upon item click.
     */
    public final Function1<AuthFieldHolder, Unit> onItemClick;


    public SelectorViewHolder(View view, Function1<? super AuthFieldHolder, Unit> onItemClick) {
        super(view);
        this.onItemClick = (Function1<AuthFieldHolder, Unit>) onItemClick;
    }
}
