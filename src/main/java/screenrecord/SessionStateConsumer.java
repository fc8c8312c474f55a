/*
 * Marks the given writer as started when a SessionState.START event arrives; every other session
 * state leaves it unchanged.
 */
package screenrecord;

import com.instabug.library.model.session.SessionState;
import io.reactivex.functions.Consumer;

public final class SessionStateConsumer implements Consumer {
    public final OrListWriter writer;

    @Override
    public final void accept(Object o) throws Exception {
        if (((SessionState) o).equals(SessionState.START)) {
            this.writer.started = true;
        }
    }

    public SessionStateConsumer(OrListWriter writer) {
        this.writer = writer;
    }
}
