/*
 * Holds chat messages in one list and binds them to two row layouts: one for MyMessage items and
 * one for everything else. addMessages decides whether a batch goes before or after the existing
 * items. getItemViewType and onCreateViewHolder agree on the MessageType ordinal used to pick a
 * layout. onBindViewHolder compares each message with the one at the next index to decide whether
 * to show the day header, time, name and avatar. The lazily built date formatters and the image
 * config are shared by every bind.
 */
package chat.messages.ui;

import android.content.res.Resources;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.channels.ui.ImageLoadHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.chat.channels.data.HcMessage;
import com.welvolin.chat.channels.data.MyMessage;
import com.welvolin.chat.channels.data.MyMessageState;
import com.welvolin.chat.channels.data.OtherMessage;
import com.lanletor.coremodule.core.NetworkImageUrl;
import com.lanletor.coremodule.core.ResImage;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.internal.Intrinsics;

import views.DriversRemoteFactory;

import kotlin.LazyKt;
import kotlin.Lazy;

import text.ScreenTracker;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Resources resources;

    /**
     * Gives a yyyyMMdd key that is used only to test whether two messages fall on the same
     * calendar day. Each Lazy formatter is built on its first getValue and reused for every later
     * bind, using the default locale and time zone.
     */
    public final Lazy dayKeyFormat = (Lazy) LazyKt.lazy(
            () -> new SimpleDateFormat("yyyyMMdd"));

    /**
     * Abbreviated weekday name, which is the first argument to the time_header string.
     */
    public final Lazy dayDateFormat = (Lazy) LazyKt.lazy(
            () -> new SimpleDateFormat("E"));

    /**
     * Full date, shown after the weekday in the header.
     */
    public final Lazy headerDateFormat = (Lazy) LazyKt.lazy(
            () -> new SimpleDateFormat("MMM d, yyyy"));

    /**
     * 12-hour clock with an AM/PM marker, giving text such as 3:07PM.
     */
    public final Lazy timeFormat = (Lazy) LazyKt.lazy(
            () -> new SimpleDateFormat("h:mma"));

    /**
     * Raw list of HcMessage. Batches whose first message is newer than the current first item go
     * in at index 0, so position + 1 in onBindViewHolder is usually the neighbour on the older
     * side.
     */
    public final ArrayList messages;

    /**
     * Passed to ImageLoadHelper.loadImage for every avatar. It is public and reassignable, and a
     * new value only affects rows bound afterwards.
     */
    public ImageConfigRemote imageConfig = new ImageConfigRemote();

    public MessageAdapter(Resources resources) {
        this.resources = resources;
        this.messages = new ArrayList();
    }

    public final void addMessages(List<? extends HcMessage> messages) {
        // An empty batch returns early, so no redraw is requested.
        if (messages.isEmpty()) {
            return;
        }
        // Only the first element of each list is compared. If the current first item is at 10:05
        // and the batch starts at 10:07, compareTo is below 0 and the batch is inserted at index
        // 0. A batch starting at 9:50 is appended at the end. When the list is empty, the batch is
        // always appended.
        if (!this.messages.isEmpty() &&
                ((HcMessage) this.messages.get(0)).getCreateTime()
                        .compareTo(messages.get(0).getCreateTime()) < 0) {
            this.messages.addAll(0, messages);
        } else {
            this.messages.addAll(messages);
        }
        // Rebinding every row matters because a row's grouping depends on its neighbour at
        // position + 1, which may have just changed.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        // MyMessage maps to MY_MESSAGE (ordinal 0). Every other HcMessage, including types that
        // are not OtherMessage, maps to FRIEND_MESSAGE (ordinal 1).
        return (this.messages.get(position) instanceof MyMessage ? MessageType.MY_MESSAGE : MessageType.FRIEND_MESSAGE)
                .ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HcMessage hcMessage = (HcMessage) this.messages.get(position);
        Resources resources = this.resources;
        Object dayFormatter = this.dayDateFormat.getValue();
        String day = ((SimpleDateFormat) dayFormatter).format(hcMessage.getCreateTime());
        Intrinsics.checkNotNullExpressionValue(day, "dayDateFormat.format(message.createTime)");
        Object headerFormatter = this.headerDateFormat.getValue();
        String date = ((SimpleDateFormat) headerFormatter).format(hcMessage.getCreateTime());
        Intrinsics.checkNotNullExpressionValue(date, "headerDateFormat.format(message.createTime)");
        // time_header is filled with the weekday first and then the full date, both taken from the
        // same createTime.
        Spanned timeHeaderText = ScreenTracker.getSpannedString(resources, R.string.time_header, day, date);
        Object timeFormatter = this.timeFormat.getValue();
        String time = ((SimpleDateFormat) timeFormatter).format(hcMessage.getCreateTime());
        // grouped starts false and becomes true only when both neighbour checks pass. The last
        // position has no neighbour, so its header, time, name and avatar always show. sameDay
        // compares yyyyMMdd keys: 09:00 and 23:00 on one day match, while 23:59 and 00:01 the next
        // day do not.
        boolean grouped = false;
        // The day header is hidden when the next message falls on the same day.
        boolean sameDay = position < this.messages.size() - 1 ? Intrinsics.areEqual(((SimpleDateFormat) this.dayKeyFormat.getValue()).format(((HcMessage) this.messages.get(position + 1)).getCreateTime()), ((SimpleDateFormat) this.dayKeyFormat.getValue()).format(hcMessage.getCreateTime())) : false;
        boolean sameSender;
        // Two MyMessage rows always count as the same sender. Two OtherMessage rows also need
        // equal owner ids, and Intrinsics.areEqual treats two null ids as equal. Mixed kinds never
        // match.
        if (position < this.messages.size() - 1) {
            HcMessage nextMessage = (HcMessage) this.messages.get(position + 1);
            Intrinsics.checkNotNullParameter(nextMessage, "<this>");
            sameSender = nextMessage instanceof MyMessage && hcMessage instanceof MyMessage
                    || nextMessage instanceof OtherMessage && hcMessage instanceof OtherMessage
                    && Intrinsics.areEqual(((OtherMessage) nextMessage).getOwnerId(), ((OtherMessage) hcMessage).getOwnerId());
        } else {
            sameSender = false;
        }
        // Messages from the same sender on the same day hide their time, name and avatar.
        if (sameSender && sameDay) {
            grouped = true;
        }
        // The holder class follows the view type chosen in getItemViewType, so this branch handles
        // rows whose message is a MyMessage.
        if (holder instanceof MyMessageHolder) {
            MyMessageHolder myMessageHolder = (MyMessageHolder) holder;
            HeapInternal.suppress_android_widget_TextView_setText(
                    (TextView) myMessageHolder.timeHeader.getValue(), timeHeaderText);
            ((TextView) myMessageHolder.timeHeader.getValue()).setVisibility(sameDay ? View.GONE : View.VISIBLE);
            HeapInternal.suppress_android_widget_TextView_setText(
                    (TextView) myMessageHolder.time.getValue(), time);
            HeapInternal.suppress_android_widget_TextView_setText(
                    (TextView) myMessageHolder.fakeTime.getValue(), time);
            HeapInternal.suppress_android_widget_TextView_setText(
                    (TextView) myMessageHolder.message.getValue(), hcMessage.getContent());
            // The state is read only from a MyMessage. For any other message it stays null, and
            // the state icon is left as it was.
            MyMessageState state = (hcMessage instanceof MyMessage ? (MyMessage) hcMessage : null) == null
                    ? null
                    : ((MyMessage) hcMessage).getState();
            if (state != null) {
                // Any state other than SENDING or ERROR keeps this sent icon.
                int icon = R.drawable.ic_chat_sent;
                switch (state) {
                    case SENDING:
                        icon = R.drawable.ic_chat_sending;
                        break;
                    case ERROR:
                        icon = R.drawable.ic_chat_error;
                        break;
                    default:
                        break;
                }
                ((ImageView) myMessageHolder.state.getValue()).setImageResource(icon);
            }
            // time, fakeTime and name are handed to DriversRemoteFactory.setVisible together with
            // !grouped, so all three follow the grouping decision.
            View[] views = new View[3];
            views[0] = (TextView) myMessageHolder.time.getValue();
            views[1] = (TextView) myMessageHolder.fakeTime.getValue();
            views[2] = (TextView) myMessageHolder.name.getValue();
            DriversRemoteFactory.setVisible(!grouped, views);
        } else if (holder instanceof FriendMessageHolder) {
            FriendMessageHolder friendMessageHolder = (FriendMessageHolder) holder;
            HeapInternal.suppress_android_widget_TextView_setText(
                    (TextView) friendMessageHolder.timeHeader.getValue(), timeHeaderText);
            ((TextView) friendMessageHolder.timeHeader.getValue()).setVisibility(sameDay ? View.GONE : View.VISIBLE);
            HeapInternal.suppress_android_widget_TextView_setText(
                    (TextView) friendMessageHolder.time.getValue(), time);
            HeapInternal.suppress_android_widget_TextView_setText(
                    (TextView) friendMessageHolder.fakeTime.getValue(), time);
            HeapInternal.suppress_android_widget_TextView_setText(
                    (TextView) friendMessageHolder.message.getValue(), hcMessage.getContent());
            // The name falls back to the welvolin_system string when the message is not an
            // OtherMessage or its owner name is null.
            TextView nameView = (TextView) friendMessageHolder.name.getValue();
            OtherMessage otherMessage = hcMessage instanceof OtherMessage ? (OtherMessage) hcMessage : null;
            String ownerName = otherMessage == null ? null : otherMessage.getOwnerName();
            if (ownerName == null) {
                ownerName = resources.getString(R.string.welvolin_system);
                Intrinsics.checkNotNullExpressionValue(ownerName, "res.getString(R.string.app_system)");
            }
            HeapInternal.suppress_android_widget_TextView_setText(nameView, (CharSequence) ownerName);
            // Unlike the own-message row, this grouped set also includes the avatar view.
            DriversRemoteFactory.setVisible(!grouped, (TextView) friendMessageHolder.time.getValue(),
                    (TextView) friendMessageHolder.fakeTime.getValue(),
                    (TextView) friendMessageHolder.name.getValue(),
                    friendMessageHolder.getProfileImage());
            // The Glide request is made only for ungrouped rows, so grouped rows never start an
            // avatar load.
            if (!grouped) {
                RequestManager requestManager = Glide.with(friendMessageHolder.getProfileImage());
                Intrinsics.checkNotNullExpressionValue(requestManager, "with(holder.profileImg)");
                OtherMessage ownerMessage = hcMessage instanceof OtherMessage ? (OtherMessage) hcMessage : null;
                // A null owner image selects the bundled ic_hc_support_full drawable instead of a
                // network URL, and img_profile is shown if the load fails. The corner radius is 8
                // times the screen density, truncated to int: a density of 2.75 gives 22 px.
                String ownerImg = ownerMessage == null ? null : ownerMessage.getOwnerImg();
                ((RequestBuilder) ((RequestBuilder) ImageLoadHelper.loadImage(requestManager, ownerImg == null ? new ResImage(R.drawable.ic_hc_support_full) : new NetworkImageUrl(ownerImg), this.imageConfig)
                        .error(R.drawable.img_profile))
                        .transform(new CenterCrop(),
                                new RoundedCorners((int) (8 * resources.getDisplayMetrics().density))))
                        .into(friendMessageHolder.getProfileImage());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than MY_MESSAGE's ordinal inflates the friend layout.
        if (viewType == MessageType.MY_MESSAGE.ordinal()) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message_me, parent, false);
            Intrinsics.checkNotNullExpressionValue(rowView, "rowView");
            viewHolder = new MyMessageHolder(rowView);
        } else {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message_friend, parent, false);
            Intrinsics.checkNotNullExpressionValue(rowView, "rowView");
            viewHolder = new FriendMessageHolder(rowView);
        }
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    /**
     * Views for own-message rows. Each field is a Lazy that runs findViewById once, on its first
     * getValue, and then returns the cached view.
     */
    public static final class MyMessageHolder extends RecyclerView.ViewHolder {

        public final Lazy timeHeader;

        public final Lazy name;

        public final Lazy time;

        public final Lazy fakeTime;

        public final Lazy message;

        public final Lazy state;

        public MyMessageHolder(View view) {
            super(view);
            timeHeader = (Lazy) LazyKt.lazy(
                    () -> (TextView) view.findViewById(R.id.timeHeader));
            name = (Lazy) LazyKt.lazy(
                    () -> (TextView) view.findViewById(R.id.name));
            // The time and message ids come from com.belsaro.R, while the other ids come from the
            // app's R.
            time = (Lazy) LazyKt.lazy(
                    () -> (TextView) view.findViewById(com.belsaro.R.id.time));
            fakeTime = (Lazy) LazyKt.lazy(
                    () -> (TextView) view.findViewById(R.id.fakeTime));
            message = (Lazy) LazyKt.lazy(
                    () -> (TextView) view.findViewById(com.belsaro.R.id.message));
            state = (Lazy) LazyKt.lazy(
                    () -> (ImageView) view.findViewById(R.id.state));
        }
    }

    /**
     * Friend rows add profileImage and have no state icon. Their views are looked up lazily in the
     * same way.
     */
    public static final class FriendMessageHolder extends RecyclerView.ViewHolder {

        public final Lazy timeHeader;

        public final Lazy profileImage;

        public final Lazy name;

        public final Lazy time;

        public final Lazy fakeTime;

        public final Lazy message;

        public FriendMessageHolder(View view) {
            super(view);
            timeHeader = (Lazy) LazyKt.lazy(
                    () -> (TextView) view.findViewById(R.id.timeHeader));
            profileImage = (Lazy) LazyKt.lazy(
                    () -> (ImageView) view.findViewById(R.id.profileImage));
            name = (Lazy) LazyKt.lazy(
                    () -> (TextView) view.findViewById(R.id.name));
            time = (Lazy) LazyKt.lazy(
                    () -> (TextView) view.findViewById(com.belsaro.R.id.time));
            fakeTime = (Lazy) LazyKt.lazy(
                    () -> (TextView) view.findViewById(R.id.fakeTime));
            message = (Lazy) LazyKt.lazy(
                    () -> (TextView) view.findViewById(com.belsaro.R.id.message));
        }

        /**
         * Throws if the view lookup returned null, rather than handing null to callers.
         */
        public final ImageView getProfileImage() {
            Object value = this.profileImage.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-profileImg>(...)");
            return (ImageView) value;
        }
    }
}
