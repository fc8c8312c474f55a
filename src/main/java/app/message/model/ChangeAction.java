package app.message.model;

import kotlin.text.StringsKt;

public enum ChangeAction {
    ADD("ADD"),
    DELETE("DELETE");
    
    public static final Companion Companion;
    private final String value;

    public static final class Companion {

        // Unknown values fall back to DELETE.
        public final ChangeAction fromValue(String str) {
            Object obj;
            ChangeAction[] values = ChangeAction.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    obj = null;
                    break;
                }
                Object obj2 = values[i];
                i++;
                // Constants are tried in declaration order and the first value that
                // StringsKt.equals accepts wins, so ADD is checked before DELETE.
                if (StringsKt.equals(((ChangeAction) obj2).getValue(), str, true)) {
                    obj = obj2;
                    break;
                }
            }
            ChangeAction changeAction = (ChangeAction) obj;
            // A loop that finds nothing leaves obj null, which is replaced here, so this method
            // never returns null.
            return changeAction == null ? ChangeAction.DELETE : changeAction;
        }
    }

    static {
        Companion = new Companion();
    }

    private ChangeAction(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
