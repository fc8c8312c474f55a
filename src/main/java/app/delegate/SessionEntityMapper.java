/*
 * A mapping function that turns a SessionLocalEntity into a Completable by wrapping a zx.a_2 built
 * from it in CompletableCreate and passing that through RxJavaPlugins.onAssembly, so assembly
 * hooks apply.
 */
package app.delegate;

import com.instabug.library.model.session.SessionLocalEntity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableCreate;

public final class SessionEntityMapper implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        SessionLocalEntity sessionLocalEntity = (SessionLocalEntity) o;
        zx.a_2 source = new zx.a_2(sessionLocalEntity);
        return RxJavaPlugins.onAssembly(new CompletableCreate(source));
    }
}
