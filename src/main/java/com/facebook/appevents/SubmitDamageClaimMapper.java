package com.facebook.appevents;

import com.apollographql.apollo.api.Response;
import com.welvolin.cynodor.data.ClaimException;
import com.welvolin.graphql.api.SubmitDamageClaimMutation;

import io.reactivex.functions.Function;

/**
 * Lambda singleton R8 placed here: maps the submit-damage-claim response to the new claim's id.
 * An unsuccessful answer (or one without a claim) fails with a ClaimException carrying the
 * server's message.
 */
public final class SubmitDamageClaimMapper implements Function {
    public static final SubmitDamageClaimMapper INSTANCE = new SubmitDamageClaimMapper();

    @Override
    public Object apply(Object obj) throws Exception {
        Response response = (Response) obj;
        SubmitDamageClaimMutation.Data data = (SubmitDamageClaimMutation.Data) response.getData();
        SubmitDamageClaimMutation.SubmitDamageClaim result = data == null ? null : data.getSubmitDamageClaim();
        SubmitDamageClaimMutation.Claim claim = result == null ? null : result.getClaim();
        if (result != null && Boolean.TRUE.equals(result.getSuccess()) && claim != null) {
            return claim.getId();
        }
        String message = result == null ? null : result.getMessage();
        throw new ClaimException(message == null ? "Something went wrong" : message);
    }
}
