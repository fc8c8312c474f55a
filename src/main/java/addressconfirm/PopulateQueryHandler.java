/*
 * Callback for a String that fills the view model's queryText only when the field has no text yet.
 */
package addressconfirm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Sets the query text when it is still empty or blank.
 */
public final class PopulateQueryHandler extends Lambda implements Function1 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        CharSequence current = this.viewModel.queryText.getValue();
        // Null or whitespace-only text counts as empty, e.g. "  " is replaced but "Main" is kept.
        // getValue does not see a value still pending from postValue.
        if (current == null || StringsKt.isBlank(current)) {
            this.viewModel.queryText.postValue(it);
        }
        return Unit.INSTANCE;
    }

    public PopulateQueryHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
