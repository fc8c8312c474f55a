/*
 * Bound reference that forwards a text field's blur to AuthFormAdapter.handleBlur on its receiver
 * adapter and returns the resulting field state.
 */
package app.belsaro.login;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TextBlurHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A null key throws here, before any form state changes.
        return AuthFormAdapter.handleBlur((AuthFormAdapter) this.receiver, p0);
    }

    public TextBlurHandler(Object receiver) {
        super(1, receiver, AuthFormAdapter.class, "handleBlur", "handleBlur(Ljava/lang/String;)Lcom/belsaro/ui/features/connection/authentication/login/AuthTextFieldData;", 0);
    }

}
