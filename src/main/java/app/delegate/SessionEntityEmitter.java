package app.delegate;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.session.SessionLocalEntity;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class SessionEntityEmitter implements SingleOnSubscribe<SessionLocalEntity> {

    public final Session session;

    public SessionEntityEmitter(Session session) {
        this.session = session;
    }

    @Override
    public void subscribe(SingleEmitter<SessionLocalEntity> emitter) throws Exception {
        Context context = Instabug.getApplicationContext();
        // The users-page flag is read even when no context is available.
        boolean isUserPageEnabled = InstabugCore.isUsersPageEnabled();

        // Without a context the emitter is given an error instead of a value.
        if (context != null) {
            SessionLocalEntity entity = new SessionLocalEntity.Factory().create(context, session, isUserPageEnabled);

            ((SingleEmitter) emitter).onSuccess(entity);

        } else {
            emitter.onError(new IllegalStateException("Application context is not available"));
        }
    }
}
