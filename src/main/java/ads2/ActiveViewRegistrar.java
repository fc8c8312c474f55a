/*
 * Binds an active-view session to a messenger and checks whether an incoming message map carries
 * this registrar's hash code. registerActiveView queues two handler bindings on the messenger and
 * then stores the session.
 */
package ads2;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ActiveViewRegistrar {
    /**
     * Field initializers run before the constructor body, so both handlers receive this while
     * hashCode, messenger and executor are still null.
     */
    public final UpdateActiveViewHandler activeViewHandler = new UpdateActiveViewHandler(this);
    public final String hashCode;
    public final EngineMessenger messenger;
    public final UntrackActiveViewHandler untrackHandler = new UntrackActiveViewHandler(this);
    public final Executor executor;
    public ActiveViewSession activeView;

    public ActiveViewRegistrar(String hashCode, EngineMessenger messenger, Executor executor) {
        this.hashCode = hashCode;
        this.messenger = messenger;
        this.executor = executor;
    }

    public final void registerActiveView(ActiveViewSession activeView) {
        EngineMessenger messenger = this.messenger;
        UpdateActiveViewHandler updateHandler = this.activeViewHandler;
        messenger.prepare();
        // Each binding is chained onto the messenger's current pendingTask on the background pool,
        // so the untrack binding queues after the update binding.
        messenger.pendingTask = TaskChains.chain(messenger.pendingTask, new MessageHandlerBinding("/updateActiveView", updateHandler, 0), ExecutorPool.background);
        messenger = this.messenger;
        UntrackActiveViewHandler untrackHandler = this.untrackHandler;
        messenger.prepare();
        messenger.pendingTask = TaskChains.chain(messenger.pendingTask, new MessageHandlerBinding("/untrackActiveViewUnit", untrackHandler, 0), ExecutorPool.background);
        this.activeView = activeView;
    }

    public static boolean hashCodeMatches(ActiveViewRegistrar registrar, Map map) {
        boolean matches = false;
        if (map != null) {
            String value = (String)map.get("hashCode");
            // TextUtils.isEmpty also covers a missing entry; for example {hashCode: "abc"} matches
            // a registrar holding "abc", while an empty value never matches.
            if (!TextUtils.isEmpty(value) && value.equals(registrar.hashCode)) {
                matches = true;
            }
        }

        return matches;
    }
}
