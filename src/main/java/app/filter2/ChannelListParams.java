/*
 * Holds the options for one group channel list request: sort order, include flags, order plus five
 * required filter values, paging tokens, name and URL filters, member ids and a page limit, and
 * further query fields that are assigned after construction. The full constructor rejects null for
 * order and the five filters, and presets queryType to ALL and combinator to AND. The mask
 * constructor and copy$default both feed the full constructor and pick each argument by a bit of
 * mask. copy$default then carries the remaining fields across so that the new instance gets its
 * own lists.
 */
package app.filter2;

import app.channel.SuperChannelFilter;

import app.channel.query.ChannelAccessType;
import app.channel.query.ChannelFilterOperator;
import app.channel.query.ChannelListOrder;
import app.channel.query.GroupChannelListQuery;
import app.channel.query.HiddenStateFilter;
import app.channel.query.InvitationFilter;
import app.channel.query.SearchTargetField;
import app.channel.query.UnreadFilter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ChannelListParams {
    public static final Companion Companion = new Companion();
    public ChannelListOrder order;
    public boolean includeMember;
    public boolean includeEmpty;
    public boolean includeRead;
    public SuperChannelFilter superChannelFilter;
    public ChannelAccessType publicChannelFilter;
    public UnreadFilter unreadChannelFilter;
    public HiddenStateFilter hiddenChannelFilter;
    public InvitationFilter myMemberStateFilter;
    public String pageToken;
    public String nameFilter;
    public List<String> channelUrls;
    public String token;
    public List<String> memberIds;
    public int limit;

    /**
     * Not a constructor argument; the constructor sets it to ALL, and copy$default carries it over
     * whatever the mask.
     */
    public GroupChannelListQuery.MemberFilterType queryType;
    public List<String> userIds;
    /**
     * Set to AND by the constructor and, like queryType, copied by copy$default regardless of the
     * mask.
     */
    public ChannelFilterOperator combinator;
    public String query;
    public List<? extends SearchTargetField> participants;
    public String channelUrl;
    public String nextToken;
    public List<String> customTypes;
    public boolean includeFrozen;
    /** Whether chat notification channels are listed too. */
    public boolean includeChatNotification;

    public static final class Companion {
        public Companion() {
        }
    }

    public ChannelListParams(
        ChannelListOrder order,
        boolean includeMember,
        boolean includeEmpty,
        boolean includeRead,
        SuperChannelFilter superChannelFilter,
        ChannelAccessType publicChannelFilter,
        UnreadFilter unreadChannelFilter,
        HiddenStateFilter hiddenChannelFilter,
        InvitationFilter myMemberStateFilter,
        String pageToken,
        String nameFilter,
        List<String> channelUrls,
        String token,
        List<String> memberIds,
        int limit
    ) {
        // These six checks throw on null, so the only object arguments that may be null are
        // pageToken, nameFilter, channelUrls, token and memberIds.
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(superChannelFilter, "superChannelFilter");
        Intrinsics.checkNotNullParameter(publicChannelFilter, "publicChannelFilter");
        Intrinsics.checkNotNullParameter(unreadChannelFilter, "unreadChannelFilter");
        Intrinsics.checkNotNullParameter(hiddenChannelFilter, "hiddenChannelFilter");
        Intrinsics.checkNotNullParameter(myMemberStateFilter, "myMemberStateFilter");
        this.order = order;
        this.includeMember = includeMember;
        this.includeEmpty = includeEmpty;
        this.includeRead = includeRead;
        this.superChannelFilter = superChannelFilter;
        this.publicChannelFilter = publicChannelFilter;
        this.unreadChannelFilter = unreadChannelFilter;
        this.hiddenChannelFilter = hiddenChannelFilter;
        this.myMemberStateFilter = myMemberStateFilter;
        this.pageToken = pageToken;
        this.nameFilter = nameFilter;
        this.channelUrls = channelUrls;
        this.token = token;
        this.memberIds = memberIds;
        this.limit = limit;
        // queryType and combinator get fixed starting values here; the other query fields stay
        // null or false until they are assigned.
        this.queryType = GroupChannelListQuery.MemberFilterType.ALL;
        this.combinator = ChannelFilterOperator.AND;
    }

    /**
     * Returns null when no custom types are set, and otherwise a list built by toList from the field
     * rather than the field itself.
     */
    public final List<String> getCustomTypes() {
        List<String> custom_types = this.customTypes;
        return custom_types == null ? null : CollectionsKt.toList(custom_types);
    }

    /**
     * Returns null when participants is unset, and otherwise a list built by toList rather than
     * the field, so callers cannot change the field through the result.
     */
    public final List<SearchTargetField> getParticipants() {
        List<? extends SearchTargetField> participants = this.participants;
        return participants == null ? null : CollectionsKt.toList(participants);
    }

    /* Each set bit of mask selects the default value for the matching argument. */
    public ChannelListParams(
        ChannelListOrder order,
        boolean includeMember,
        int limit,
        int mask
    ) {
        // A set bit picks the default shown for that argument, but for includeEmpty and
        // includeRead the bit itself is the value, so they are true only when 0x4 or 0x8 is set. A
        // clear bit for any of the five filters (0x10 to 0x100) passes null, which the full
        // constructor rejects, so those bits must be set. The arguments for bits 0x200 to 0x2000
        // are always null here. Example: mask 0x41F1 gives LATEST_LAST_MESSAGE, the given
        // includeMember, includeEmpty and includeRead false, filters ALL, ALL, ALL, UNHIDDEN, ALL,
        // and limit 20.
        this(
            (mask & 0x1) != 0 ? ChannelListOrder.LATEST_LAST_MESSAGE : order,
            (mask & 0x2) != 0 ? false : includeMember,
            (mask & 0x4) != 0,
            (mask & 0x8) != 0,
            (mask & 0x10) != 0 ? SuperChannelFilter.ALL : null,
            (mask & 0x20) != 0 ? ChannelAccessType.ALL : null,
            (mask & 0x40) != 0 ? UnreadFilter.ALL : null,
            (mask & 0x80) != 0 ? HiddenStateFilter.UNHIDDEN : null,
            (mask & 0x100) != 0 ? InvitationFilter.ALL : null,
            null, null, null, null, null,
            (mask & 0x4000) != 0 ? 20 : limit
        );
    }

    /* Each set bit of mask takes the matching value from params. */
    public static ChannelListParams copy$default(
        ChannelListParams params,
        int limit,
        int mask
    ) {
        // A clear bit yields null or false here, not a default, so bits 0x1 and 0x10 through 0x100
        // must be set or the checks below throw.
        ChannelListOrder order = (mask & 0x1) != 0 ? params.order : null;
        boolean includeMember = (mask & 0x2) != 0 ? params.includeMember : false;
        boolean includeEmpty = (mask & 0x4) != 0 ? params.includeEmpty : false;
        boolean includeRead = (mask & 0x8) != 0 ? params.includeRead : false;
        SuperChannelFilter superChannelFilter = (mask & 0x10) != 0 ? params.superChannelFilter : null;
        ChannelAccessType publicChannelFilter = (mask & 0x20) != 0 ? params.publicChannelFilter : null;
        UnreadFilter unreadChannelFilter = (mask & 0x40) != 0 ? params.unreadChannelFilter : null;
        HiddenStateFilter hiddenChannelFilter = (mask & 0x80) != 0 ? params.hiddenChannelFilter : null;
        InvitationFilter memberStateFilter = (mask & 0x100) != 0 ? params.myMemberStateFilter : null;
        String pageToken = (mask & 0x200) != 0 ? params.pageToken : null;
        String nameFilter = (mask & 0x400) != 0 ? params.nameFilter : null;
        List<String> channelUrls = (mask & 0x800) != 0 ? params.channelUrls : null;
        String token = (mask & 0x1000) != 0 ? params.token : null;
        List<String> memberIds = (mask & 0x2000) != 0 ? params.memberIds : null;
        // The limit argument is used only when bit 0x4000 is clear; when the bit is set, the limit
        // comes from params.
        int newLimit = (mask & 0x4000) != 0 ? params.limit : limit;
        // includeFrozen is not a constructor argument, so it waits in this local and is assigned
        // to the copy just before returning.
        boolean includeFrozen = (mask & 0x8000) != 0 ? params.includeFrozen : false;
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(superChannelFilter, "superChannelFilter");
        Intrinsics.checkNotNullParameter(publicChannelFilter, "publicChannelFilter");
        Intrinsics.checkNotNullParameter(unreadChannelFilter, "unreadChannelFilter");
        Intrinsics.checkNotNullParameter(hiddenChannelFilter, "hiddenChannelFilter");
        Intrinsics.checkNotNullParameter(memberStateFilter, "memberStateFilter");
        // channelUrls and memberIds go through toList, so the copy does not share those lists with
        // params.
        ChannelListParams copy = new ChannelListParams(
            order, includeMember, includeEmpty, includeRead, superChannelFilter, publicChannelFilter, unreadChannelFilter,
            hiddenChannelFilter, memberStateFilter, pageToken, nameFilter, channelUrls != null ? CollectionsKt.toList(channelUrls) : null,
            token, memberIds != null ? CollectionsKt.toList(memberIds) : null, newLimit
        );
        // From here on, fields come from params whatever the mask. userIds gets its own list, and
        // the other values are assigned directly.
        copy.queryType = params.queryType;

        List<String> user_ids = params.userIds;
        copy.userIds = user_ids != null ? CollectionsKt.toList(user_ids) : null;

        copy.combinator = params.combinator;
        copy.query = params.query;

        // getParticipants already returns a new list from toList, and the result is passed through
        // toList twice more, so the copy never shares a list with params.
        List<SearchTargetField> list = params.getParticipants();
        if (list != null) {
            list = CollectionsKt.toList(list);
        }
        List<SearchTargetField> newParticipants = list;
        copy.participants = newParticipants == null ? null : CollectionsKt.toList(newParticipants);

        copy.channelUrl = params.channelUrl;
        copy.nextToken = params.nextToken;

        // Takes the same triple toList path as participants above, so customTypes in the copy is a
        // list separate from the one in params.
        List<String> custom_types = params.getCustomTypes();
        if (custom_types != null) {
            custom_types = CollectionsKt.toList(custom_types);
        }
        List<String> newCustomTypes = custom_types;
        copy.customTypes = newCustomTypes == null ? null : CollectionsKt.toList(newCustomTypes);

        copy.includeFrozen = includeFrozen;
        return copy;
    }
}
