package com.facebook;

import com.apollographql.apollo.api.Response;
import com.welvolin.graphql.api.UpdateSocialInfoMutation;

import io.reactivex.functions.Function;

/**
 * Lambda singleton R8 placed here: maps the update-social-info response to whether the server
 * returned the updated user.
 */
public final class UpdateSocialInfoMapper implements Function {
    public static final UpdateSocialInfoMapper INSTANCE = new UpdateSocialInfoMapper();

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        UpdateSocialInfoMutation.Data data = (UpdateSocialInfoMutation.Data) response.getData();
        UpdateSocialInfoMutation.UpdateProfile result = data == null ? null : data.getUpdateProfile();
        return Boolean.valueOf(result != null && result.getUser() != null);
    }
}
