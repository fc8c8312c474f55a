// Stand-in for the support-chat SDK (not served): the chat configuration the app hands the chat
// service (organisation, button and deployment ids, the server pod, the visitor and the pre-chat
// fields mapped to records). The builder starts from the app's support-chat build settings.
package chatapi;

import chatdata.ChatField;
import chatdata.EntityMapping;

import com.welvolin.chat.BuildConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ChatConfiguration implements Serializable {
    public final String organizationId;
    public final String buttonId;
    public final String deploymentId;
    public final String serverPod;
    public final String visitorName;
    public final List<ChatField> fields;
    public final List<EntityMapping> entities;

    public ChatConfiguration(Builder builder) {
        this.organizationId = builder.organizationId;
        this.buttonId = builder.buttonId;
        this.deploymentId = builder.deploymentId;
        this.serverPod = builder.endpoint;
        this.visitorName = builder.visitorName;
        this.fields = new ArrayList<>(builder.fields);
        this.entities = new ArrayList<>(builder.entities);
    }

    public static final class Builder {
        public String organizationId = BuildConfig.SALESFORCE_ORG_ID;
        public String buttonId = BuildConfig.SALESFORCE_BUTTON_ID;
        public String deploymentId = BuildConfig.SALESFORCE_DEVELOPMENT_ID;
        public String endpoint = BuildConfig.SALESFORCE_POD;
        public String visitorName = "";
        public List<ChatField> fields = new ArrayList<>();
        public List<EntityMapping> entities = new ArrayList<>();
    }
}
