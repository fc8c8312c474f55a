package ads2;

/**
 * Handles one dispatched value; the merged R8 helpers (app.dispatch.Dispatcher, app.flexbox.AppUtils,
 * app.core.BuildersKt, ...) pick their branch by kind.
 */
public interface Dispatchable {
    void dispatch(Object value);
}
