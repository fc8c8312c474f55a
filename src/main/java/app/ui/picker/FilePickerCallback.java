/*
 * Receives the string a file picker returns and writes it into the view model, under the field
 * name fixed at construction.
 */
package app.ui.picker;

import app.forms.FormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilePickerCallback extends Lambda implements Function1 {
    public final String $field;
    public final FormViewModel $viewModel;

    public FilePickerCallback(FormViewModel formViewModel, String field) {
        super(1);
        this.$viewModel = formViewModel;
        this.$field = field;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null result fails this check before the view model is touched.
        Intrinsics.checkNotNullParameter(str, "it");
        this.$viewModel.updateFieldValue(this.$field, str);
        return Unit.INSTANCE;
    }
}
