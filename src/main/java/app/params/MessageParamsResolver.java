// Stand-in for the chat SDK's (not served) params helper: which custom-type filter a copied
// message list query keeps, from its list of custom types and the older single custom type.
package app.params;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import kotlin.Pair;

public final class MessageParamsResolver {
    private MessageParamsResolver() {
    }

    /**
     * A changed list wins (the single type is then dropped); else a changed single type becomes a
     * one-entry list; else both stay as they were. Gives (customTypes, customType).
     */
    public static Pair<Collection<String>, String> resolve(Collection<String> currentTypes, Collection<String> types, String currentType, String type) {
        if (!Objects.equals(currentTypes, types)) {
            return new Pair<>(types, null);
        }
        if (!Objects.equals(currentType, type)) {
            return new Pair<>(type == null ? null : Collections.singletonList(type), type);
        }
        return new Pair<>(currentTypes, currentType);
    }
}
