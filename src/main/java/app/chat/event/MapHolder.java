/*
 * Holds one insertion-ordered map in a public field, initially null.
 */
package app.chat.event;

import java.util.LinkedHashMap;

public final class MapHolder {
    public LinkedHashMap entries;
}
