package app.eventbatch;

import com.logrocket.core.BatchOwner;

/**
 * Stand-in for the session-replay SDK's (LogRocket's, not served) batch key: the identity a batch
 * belongs to and the batch's number, as BatchManager makes it; keys are equal when both are.
 */
public final class BatchKey {
    public final BatchOwner user;
    public final int id;

    public BatchKey(BatchOwner user, int id) {
        this.user = user;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BatchKey && ((BatchKey) o).id == id && ((BatchKey) o).user.getName().equals(user.getName());
    }

    @Override
    public int hashCode() {
        return user.getName().hashCode() * 31 + id;
    }

    @Override
    public String toString() {
        return user.getName() + "/" + id;
    }
}
