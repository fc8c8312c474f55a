/*
 * Builds the reactive user-attribute sync for a Request. It uses the stored last-sync time and TTL
 * to decide whether to hit the network, then passes the result through the repository's debouncer.
 * It then wraps the result stage by stage with ResponseNotErrorFilter, LastSyncPersister,
 * ResponseSuccessFilter, ETagPersister, ResponseBodyExtractor, JsonToUserAttributes, TtlPersister,
 * UserAttributesMapper and AttributeMapConverter, in that order. Each stage is built over the
 * previous one and passed through RxJavaPlugins.onAssembly.
 */
package userattributes.sync;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.TimeUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

import rc0.e0_2;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

public final class UserAttributesSyncFunction implements Function {
    public final UserAttributesDependencies dependencies;

    @Override
    public final Object apply(Object request) throws Exception
    {
        Observable obs;
        UserAttributesDependencies dependencies1 = dependencies;
        UserAttributesRepository rep = dependencies1.repository;
        Request req = (Request)request;
        // Time elapsed since the last sync, in milliseconds. For example, a last sync at 1,000,000
        // and a current time of 1,050,000 give 50,000; against a TTL of 60,000 that is not
        // greater, so no request is made.
        long l = TimeUtils.currentTimeMillis() - rep.preferences.getLong("key_user_attrs_last_sync");
        boolean flag;
        // The comparison is strict, so elapsed time exactly equal to the TTL still counts as fresh
        // and yields an empty Observable instead of a request.
        if(l > rep.preferences.getLong("key_user_attrs_ttl"))
            flag = true;
        else
            flag = false;
        // Only hit the network once the cached attributes have expired
        if(flag)
            obs = rep.networkManager.doRequest(1, req);
        else
            obs = Observable.empty();
        obs = rep.debouncer.debounce(obs);

        Objects.requireNonNull(obs);
        Observable obj1 = RxJavaPlugins.onAssembly(new rc0.p_2(obs, new ResponseNotErrorFilter()));
        obs = obj1.i(new LastSyncPersister(rep), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
        Observable obj2 = RxJavaPlugins.onAssembly(new rc0.p_2(obs, new ResponseSuccessFilter()));
        obs = obj2.i(new ETagPersister(rep), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
        e0_2 e = new e0_2(obs, new ResponseBodyExtractor());
        Observable obj4 = RxJavaPlugins.onAssembly(e);
        e0_2 e2 = new e0_2(obj4, new JsonToUserAttributes());
        Observable obj5 = RxJavaPlugins.onAssembly(e2);
        obs = obj5.i(new TtlPersister(rep), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
        e0_2 e3 = new e0_2(obs, new UserAttributesMapper());
        Observable obj7 = RxJavaPlugins.onAssembly(e3);
        e0_2 e4 = new e0_2(obj7, new AttributeMapConverter());
        return RxJavaPlugins.onAssembly(e4);
    }

    public UserAttributesSyncFunction(UserAttributesDependencies userattributesdependencies)
    {
        dependencies = userattributesdependencies;
    }
}
