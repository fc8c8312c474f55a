// Stand-in for the support-chat SDK (not served): a pre-chat field the visitor fills in.
package chatdata;

import java.io.Serializable;

public final class ChatField implements Serializable {
    public final String name;
    public final String value;

    public ChatField(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
