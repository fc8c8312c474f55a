/*
 * Bound reference that routes a text field's new value to AuthFormAdapter.setValueFor on its
 * receiver adapter.
 */
package app.belsaro.login;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TextValueSetter extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String p0 = (String) obj;
        String p1 = (String) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // p0 is the field key and p1 the new text. Both are checked for null, and the updated
        // field state is returned.
        return AuthFormAdapter.setValueFor((AuthFormAdapter) this.receiver, p0, p1);
    }

    public TextValueSetter(Object receiver) {
        super(2, receiver, AuthFormAdapter.class, "setValueFor", "setValueFor(Ljava/lang/String;Ljava/lang/String;)Lcom/belsaro/ui/features/connection/authentication/login/AuthTextFieldData;", 0);
    }

}
