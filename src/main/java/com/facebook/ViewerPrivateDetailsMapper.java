package com.facebook;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.welvolin.graphql.api.ViewerUserSummaryQuery;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;
import com.welvolin.utils.exceptions.WelvoLinException;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Lambda singleton R8 placed here: maps the viewer summary response to the signed-in user's
 * private details. With no user in the answer it fails with the server's first error message
 * (empty when there is none).
 */
public final class ViewerPrivateDetailsMapper implements Function {
    public static final ViewerPrivateDetailsMapper INSTANCE = new ViewerPrivateDetailsMapper();

    @Override
    public Object apply(Object obj) throws WelvoLinException {
        Response response = (Response) obj;
        ViewerUserSummaryQuery.Data data = (ViewerUserSummaryQuery.Data) response.getData();
        ViewerUserSummaryQuery.Viewer viewer = data == null ? null : data.getViewer();
        ViewerUserSummaryQuery.Me me = viewer == null ? null : viewer.getMe();
        if (me != null) {
            return me.getFragments().getUserPrivateDetails();
        }
        List<Error> errors = response.getErrors();
        String message = errors == null || errors.isEmpty() ? null : errors.get(0).getMessage();
        throw new WelvoLinException(message == null ? "" : message);
    }
}
