package screenrecord;

import com.instabug.library.model.session.SessionState;

/**
 * Marks the writer as started once a START session state arrives; other states leave the flag
 * unchanged.
 */
public final class SessionStateConsumer implements ic0.e_2 {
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
