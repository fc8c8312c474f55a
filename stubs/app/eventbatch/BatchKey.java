package app.eventbatch;

import com.logrocket.core.u_2;

/**
 * Stand-in for the session-replay SDK's (LogRocket's, not served) batch key: the identity a batch
 * belongs to and the batch's number, as BatchManager makes it; keys are equal when both are.
 */
public final class BatchKey {
    public final u_2 user;
    public final int id;

    public BatchKey(u_2 user, int id) {
        this.user = user;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BatchKey && ((BatchKey) o).id == id && ((BatchKey) o).user.c().equals(user.c());
    }

    @Override
    public int hashCode() {
        return user.c().hashCode() * 31 + id;
    }

    @Override
    public String toString() {
        return user.c() + "/" + id;
    }
}
