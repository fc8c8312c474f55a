package app.filter2;

import app.channel.MessageType;
import app.message.filter.FilterOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The options every message list query shares: how many messages to load before and after the
 * anchor, whether messages at the anchor itself count, and which messages and payload parts to
 * include.
 */
public abstract class BaseMessageListParams {
    public int previousResultSize = 20;
    public int nextResultSize = 20;
    // When set, messages created exactly at the anchor timestamp are included.
    public boolean inclusive;
    // When set, the loaded messages come newest first.
    public boolean reverse;
    public MessageType messageType = MessageType.ALL;
    public List<String> userIds;
    public boolean includeMetaArray;
    public boolean includeReactions;
    public FilterOptions messagePayloadFilter = new FilterOptions();
    private Collection<String> customTypes = new ArrayList<>();
    /** The single custom type older callers set; MessageParamsResolver folds it into the list. */
    public String customType;

    /** Never null: a null list is kept as an empty one, which matches every custom type. */
    public final Collection<String> getCustomTypes() {
        return this.customTypes;
    }

    public final void setCustomTypes(Collection<String> customTypes) {
        this.customTypes = customTypes == null ? new ArrayList<>() : customTypes;
    }

    public final void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    @Override
    public String toString() {
        return "BaseMessageListParams(previousResultSize=" + this.previousResultSize
                + ", nextResultSize=" + this.nextResultSize
                + ", inclusive=" + this.inclusive
                + ", messageType=" + this.messageType
                + ", customTypes=" + this.customTypes
                + ", userIds=" + this.userIds
                + ", includeMetaArray=" + this.includeMetaArray
                + ", includeReactions=" + this.includeReactions
                + ", messagePayloadFilter=" + this.messagePayloadFilter + ')';
    }
}
