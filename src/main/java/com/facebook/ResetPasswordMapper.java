package com.facebook;

import com.apollographql.apollo.api.Response;
import com.welvolin.graphql.api.ResetPasswordMutation;

import io.reactivex.functions.Function;

/**
 * Lambda singleton R8 placed here: maps the reset-password response to whether the server reports
 * success; a missing answer counts as false.
 */
public final class ResetPasswordMapper implements Function {
    public static final ResetPasswordMapper INSTANCE = new ResetPasswordMapper();

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        ResetPasswordMutation.Data data = (ResetPasswordMutation.Data) response.getData();
        ResetPasswordMutation.ResetPassword result = data == null ? null : data.getResetPassword();
        return Boolean.valueOf(result != null && result.getSuccess());
    }
}
