package app.delegate;

import com.instabug.library.model.session.SessionLocalEntity;

import io.reactivex.plugins.RxJavaPlugins;

public final class SessionEntityMapper implements ic0.f_2 {

    @Override
    public Object apply(Object o) throws Exception {
        // Input that is not a SessionLocalEntity throws ClassCastException.
        SessionLocalEntity sessionLocalEntity = (SessionLocalEntity) o;
        zx.a_2 source = new zx.a_2(sessionLocalEntity);
        // onAssembly lets any registered RxJava assembly hook wrap the result.
        return RxJavaPlugins.onAssembly(new nc0.c_2(source));
    }
}
