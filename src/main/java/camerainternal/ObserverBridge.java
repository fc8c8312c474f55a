// Stand-in (chat SDK, not served): the message repository's observer that takes a poll change-log
// page, wrapped as a result.
package camerainternal;

import app.db.message.MessageRepository;
import app.util.LoopBound;

public interface ObserverBridge extends MessageRepository.RepositoryObserver {
    void onResult(LoopBound<?, ?> result);
}
