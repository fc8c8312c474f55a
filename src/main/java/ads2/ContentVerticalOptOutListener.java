/*
 * Copies the content_vertical_opted_out parameter into the consent store. Boolean.parseBoolean
 * yields false when the key is missing or its value is not "true", ignoring case.
 */
package ads2;

import elnobex.ConsentStore;

import java.util.Map;

public final class ContentVerticalOptOutListener implements ParamsHandler {
    public ConsentStore consentStore;

    public ContentVerticalOptOutListener(ConsentStore consentStore) {
        this.consentStore = consentStore;
    }

    @Override
    public final void applyParams(Map<String, String> map) {
        this.consentStore.setContentVerticalOptedOut(Boolean.parseBoolean(map.get("content_vertical_opted_out")));
    }
}
