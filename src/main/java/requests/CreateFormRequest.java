/*
 * Names an account and a form template, both required and mapped to account and form_template,
 * with value equality, hashing and toString over the two fields.
 */
package requests;

import kotlin.jvm.internal.Intrinsics;
import strings.ConcatHelper;
import text.StringBuilders;
import com.google.gson.annotations.SerializedName;

public final class CreateFormRequest {
    @SerializedName("account")
    private final String account;
    @SerializedName("form_template")
    private final String formTemplate;

    public CreateFormRequest(String account, String formTemplate) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(formTemplate, "formTemplate");
        this.account = account;
        this.formTemplate = formTemplate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateFormRequest)) {
            return false;
        }
        CreateFormRequest other = (CreateFormRequest) o;
        if (!Intrinsics.areEqual(account, other.account)) {
            return false;
        }
        if (!Intrinsics.areEqual(formTemplate, other.formTemplate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Neither field is null-checked here because the constructor rejects null for both. For
        // example, an account hash of 2 and a formTemplate hash of 5 give 2*31+5 = 67.
        int result = account.hashCode() * 31;
        return formTemplate.hashCode() + result;
    }

    @Override
    public String toString() {
        return ConcatHelper.appendClosing(StringBuilders.create("CreateFormRequest(account=").append(account).append(", formTemplate="), formTemplate);
    }
}
