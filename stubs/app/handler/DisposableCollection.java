// Stand-in for the chat SDK's (not served) disposable collection type: a collection that its owner
// ends (`CollectionDisposer` calls dispose on each one it is handed).
package app.handler;

public interface DisposableCollection {
    void dispose();
}
