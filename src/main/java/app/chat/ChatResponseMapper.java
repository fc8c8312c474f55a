/*
 * Serves as an Rx mapping function, an Apollo object reader and an Apollo list writer, through
 * shared instances that differ only in kind. apply turns a list of Iterable in-app messages into
 * HcChannel rows in the reverse of the input order. read picks the upload-file parser for kind 1
 * and the UserRole parser otherwise. write marshals a list of FindSimilarAvailableCarQuery offers.
 */
package app.chat;

import com.welvolin.chat.channels.data.HcChannel;
import com.welvolin.graphql.api.AndroidUploadFileMutation;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.fragment.UserRole;
import com.iterable.iterableapi.IterableInAppMessage;
import com.lanletor.coremodule.core.NetworkImageUrl;
import com.lanletor.coremodule.core.ResImage;
import com.lanletor.hyrecarandroid.R;
import navigation.UtilityBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Shared mapper whose behaviour in read depends on kind; apply and write ignore kind.
 */
public final class ChatResponseMapper implements Function, ResponseReader.ObjectReader, ResponseWriter.ListWriter
{
    /**
     * Kind 0; InAppAlertSourceImpl uses it to map alert lists.
     */
    public static final ChatResponseMapper defaultMapper;
    public static final ChatResponseMapper userMapper;
    /**
     * Kind 1, the only kind for which read returns an upload-file result.
     */
    public static final ChatResponseMapper uploadMapper;
    public final int kind;
    
    static {
        defaultMapper = new ChatResponseMapper(0);
        uploadMapper = new ChatResponseMapper(1);
        // Kind 3 has no branch of its own in read, so it reads UserRole exactly as kind 0 does.
        userMapper = new ChatResponseMapper(3);
    }
    
    public ChatResponseMapper(final int kind) {
        this.kind = kind;
    }
    
    /**
     * Builds one HcChannel per message from the id, an icon, the created date, title, subtitle, an
     * unread count and an empty last field, then reverses the list. For example, messages [A, B,
     * C] come out as [C, B, A].
     */
    @Override
    public final Object apply(final Object o) {
        final List list = (List)o;
        Intrinsics.checkNotNullParameter(list, "listIterableInAppMessage");
        final Iterable iterable = (Iterable)list;
        final Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            final IterableInAppMessage message = (IterableInAppMessage)iterator.next();
            final String messageId = message.messageId;
            final IterableInAppMessage.InboxMetadata metadata = message.inboxMetadata;
            UtilityBase imageUrl = null;
            // The inbox icon URL is used when both metadata and icon are present; otherwise the
            // bundled support drawable is used.
            resolveIcon: {
                if (metadata != null) {
                    final String icon = metadata.icon;
                    if (icon != null) {
                        imageUrl = new NetworkImageUrl(icon);
                        break resolveIcon;
                    }
                }
                imageUrl = null;
            }
            UtilityBase utilityBase2;
            utilityBase2 = imageUrl;
            if (imageUrl == null) {
                utilityBase2 = new ResImage(R.drawable.ic_hc_support_full);
            }
            final IterableInAppMessage.InboxMetadata inboxMetadata = message.inboxMetadata;
            // Missing metadata, title or subtitle each become an empty string rather than null.
            String subtitle = "";
            String title;
            if (inboxMetadata == null || (title = inboxMetadata.title) == null) {
                title = "";
            }
            resolveSubtitle: {
                if (inboxMetadata != null) {
                    final String value = inboxMetadata.subtitle;
                    if (value != null) {
                        subtitle = value;
                        break resolveSubtitle;
                    }
                }
                subtitle = "";
            }
            final Date createdAt = message.createdAt;
            // one new message while the alert is unread
            final int newMessageCount = !message.read ? 1 : 0;
            // A null messageId or createdAt throws NullPointerException here and aborts mapping of
            // the whole list.
            Intrinsics.checkNotNullExpressionValue(messageId, "messageId");
            Intrinsics.checkNotNullExpressionValue(createdAt, "createdAt");
            ((Collection<HcChannel>)collection).add(new HcChannel(messageId, utilityBase2, createdAt, title, subtitle, newMessageCount, ""));
        }
        return CollectionsKt.reversed((List)collection);
    }
    
    @Override
    public final Object read(final ResponseReader responseReader) {
        switch (this.kind) {
            case 1: {
                return AndroidUploadFileMutation.UploadFile.Companion.invoke(responseReader);
            }
            default: {
                return UserRole.Companion.invoke(responseReader);
            }
        }
    }
    
    /**
     * A null list writes no items. Each non-null entry is cast to
     * FindSimilarAvailableCarQuery.Offer, so an entry of another type fails with
     * ClassCastException.
     */
    @Override
    public final void write(final List list, final ResponseWriter.ListItemWriter writer) {
        // The offers list: a null entry is written as a null object in its slot.
        if (list != null) {
            for (final Object offer : list) {
                writer.writeObject(offer == null ? null : ((FindSimilarAvailableCarQuery.Offer)offer).marshaller());
            }
        }
    }
}
