/*
 * Calls a named JavaScript function through a web view host and returns a pending result that
 * finishes when the page answers under a new callback id.
 */
package ads2;

import app.elnobex.IdGenerator;
import app.signals.AdsGlobals;

import org.json.JSONObject;

public final class JsFunctionCall implements Stage {

    public final JsEngine engine;
    public final JSONObject args;
    public final String jsFunction;

    public JsFunctionCall(JsEngine jsEngine, String jsFunction, JSONObject args) {
        this.engine = jsEngine;
        this.jsFunction = jsFunction;
        this.args = args;
    }

    @Override
    public final StatsResult execute(Object obj) {
        JsEngine engine = this.engine;
        String jsFunction = this.jsFunction;
        JSONObject args = this.args;
        // The stage input must be a WebViewHost, or this cast throws ClassCastException.
        JsMessenger messenger = (WebViewHost) obj;
        CallbackRegistry callbacks = engine.callbacks;
        PendingResult result = new PendingResult<>();
        IdGenerator idGenerator = AdsGlobals.instance.idGenerator;
        String callbackId = IdGenerator.newId();
        // The result completes when the page reports back under this id
        callbacks.register(callbackId, new ResultCallback(result));
        try {
            JSONObject message = new JSONObject();
            message.put("", callbackId);
            message.put("args", args);
            messenger.sendMessage(jsFunction, message);
        } catch (Exception e) {
            result.setException(e);
        }
        return result;
    }
}
