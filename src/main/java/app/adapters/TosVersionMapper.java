package app.adapters;

import com.apollographql.apollo.api.Response;
import com.welvolin.graphql.api.TosVersionQuery;

import io.reactivex.functions.Function;

/** Maps the TosVersion query response to the current terms version; fails when it has no data. */
public final class TosVersionMapper implements Function<Response<TosVersionQuery.Data>, String> {
    public static final TosVersionMapper INSTANCE = new TosVersionMapper();

    private TosVersionMapper() {
    }

    @Override
    public String apply(Response<TosVersionQuery.Data> response) {
        TosVersionQuery.Data data = response.getData();
        if (data == null || data.getCURRENT_TOS_VERSION() == null) {
            throw new IllegalStateException("No terms version in the response");
        }
        return data.getCURRENT_TOS_VERSION();
    }
}
