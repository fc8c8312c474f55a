package app.delegate;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.session.SessionLocalEntity;

public final class SessionEntityEmitter implements ec0.x_2<SessionLocalEntity> {

    public final Session session;

    public SessionEntityEmitter(Session session) {
        this.session = session;
    }

    @Override
    public void c(ec0.v_2<SessionLocalEntity> emitter) throws Exception {
        Context context = Instabug.getApplicationContext();
        // The users-page flag is read even when no context is available and nothing is emitted.
        boolean isUserPageEnabled = InstabugCore.isUsersPageEnabled();

        // Without a context the emitter gets no value, completion or error from this method.
        if (context != null) {
            SessionLocalEntity entity = new SessionLocalEntity.Factory().create(context, session, isUserPageEnabled);

            ((sc0.a_2.a_3) emitter).b(entity);

        }
    }
}
