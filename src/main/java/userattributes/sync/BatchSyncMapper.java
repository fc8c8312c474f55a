/*
 * RxJava function that turns a list into two publishers passed to nc0.b_2. The first wraps a
 * CompletableCreate around a new AppHelper. The second is built from the list, turned into an
 * Observable, together with a UserAttributesInserter in rc0.s. Each step goes through
 * RxJavaPlugins.onAssembly, which returns its argument unless an assembly hook is installed.
 */
package userattributes.sync;

import app.belsaro.config.AppHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Objects;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableCreate;

public final class BatchSyncMapper implements Function
{
    public final UserAttributesDependencies dependencies;

    @Override
    public final Object apply(Object obj) throws Exception
    {
        obj = (List)obj;

        ec0.f_2[] apublisher = new ec0.f_2[2];
        UserAttributesDependencies dependencies1 = dependencies;
        // As with the second call below, getClass() only forces a NullPointerException when
        // storage is null.
        dependencies1.storage.getClass();
        AppHelper action = new AppHelper();
        CompletableCreate obs = new CompletableCreate(action);
        ec0.f_2 ret = RxJavaPlugins.onAssembly(obs);
        apublisher[0] = ret;
        dependencies1 = dependencies;
        dependencies1.storage.getClass();
        // fromIterable rejects a null list with a NullPointerException; an empty list gives an
        // Observable with no items.
        Observable observable = Observable.fromIterable(((List) (obj)));
        UserAttributesInserter obs1 = new UserAttributesInserter();
        Objects.requireNonNull(observable);
        rc0.s s = new rc0.s(observable, obs1);
        ret = RxJavaPlugins.onAssembly(s);
        apublisher[1] = ret;
        nc0.b_2 ret1 = new nc0.b_2(apublisher);
        return RxJavaPlugins.onAssembly(ret1);
    }

    public BatchSyncMapper(UserAttributesDependencies userattributesdependencies)
    {
        dependencies = userattributesdependencies;
    }
}
