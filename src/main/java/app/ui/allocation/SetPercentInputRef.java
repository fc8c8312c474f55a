/*
 * Function reference bound to an ActiveBankViewHolder under the name setPercentInput: it writes a
 * percent string into the holder's textInput, then places the selection for further typing.
 */
package app.ui.allocation;

import android.text.Selection;

import app.ui.allocation.BankDivisionAdapter.ActiveBankViewHolder;

import com.heapanalytics.android.internal.HeapInternal;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SetPercentInputRef extends FunctionReferenceImpl implements Function1 {
    public SetPercentInputRef(final Object receiver) {
        super(1, receiver, ActiveBankViewHolder.class, "setPercentInput", "setPercentInput(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        Intrinsics.checkNotNullParameter(text, "p0");
        ActiveBankViewHolder holder = (ActiveBankViewHolder) this.receiver;
        Objects.requireNonNull(holder);
        HeapInternal.suppress_android_widget_TextView_setText(holder.textInput, text);
        CharSequence editableText = holder.textInput.getEditableText();
        Intrinsics.checkNotNullExpressionValue(editableText, "splitInput.editableText");
        // Keeps the cursor in front of the trailing "%"
        if (editableText.length() > 0) {
            // The length check keeps the position from becoming -1 on empty text; for "12%" the
            // cursor lands at 2, between "12" and "%".
            Selection.setSelection(holder.textInput.getEditableText(), holder.textInput.getEditableText().length() - 1);
        }

        // A bare "0%" is selected whole, so the next key typed replaces it instead of adding to
        // the zero.
        if (Intrinsics.areEqual(holder.textInput.getEditableText().toString(), "0%")) {
            Selection.selectAll(holder.textInput.getEditableText());
        }

        return Unit.INSTANCE;
    }
}
