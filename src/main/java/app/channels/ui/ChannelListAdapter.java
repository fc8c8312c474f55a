/*
 * Binds channel rows in a RecyclerView: title, description, unread badge, a relative or formatted
 * date, and a rounded avatar loaded through Glide. The channel list is replaced as a whole through
 * `setChannels`. Clicks are routed out through two optional callbacks. The whole row reports the
 * channel id through `onChannelSelected`. The avatar reports the other member's id through
 * `onMemberSelected`, or the channel id when there is no other member. Row views are found lazily,
 * once per holder, and listeners are reattached on each bind, so a recycled row always acts on the
 * channel it now shows.
 */
package app.channels.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.Utils;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.chat.channels.data.HcChannel;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.hyrecarandroid.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder> {
    /**
     * Backing list for positions and the item count. It is only refilled through `setChannels`,
     * which clears and copies.
     */
    public final ArrayList<HcChannel> channels;

    /**
     * Source of the default URL prefix passed to `ImageLoadHelper.loadImage`. It starts as a fresh
     * `ImageConfigRemote`, and a null prefix there falls back inside the helper.
     */
    public ImageConfigRemote imageConfig;

    /**
     * Receives a channel id on row clicks, and on avatar clicks when the channel has no other
     * member. While it is null, those clicks do nothing.
     */
    public Function1<? super String, Unit> onChannelSelected;

    /**
     * Receives the other member's id on avatar clicks. While it is null, such clicks do nothing
     * and do not fall back to the channel callback.
     */
    public Function1<? super String, Unit> onMemberSelected;

    /**
     * Used only to read the "recently" and "yesterday" strings for the date label.
     */
    public final Resources resources;

    public ChannelListAdapter(Activity activity, Resources resources2) {
        this.resources = resources2;
        this.channels = new ArrayList<>();
        this.imageConfig = new ImageConfigRemote();
    }

    /**
     * Each field is a Kotlin Lazy that runs findViewById on the row view the first time it is
     * read. Later binds of the same holder reuse the found view.
     */
    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final Lazy channelImage;

        public final Lazy channelTitle;

        public final Lazy channelDescription;

        public final Lazy channelDate;

        public final Lazy channelBadge;

        public final Lazy host;

        /**
         * Unwraps the lazy avatar view. A missing view id fails the non-null check here instead of
         * returning null.
         */
        public final ImageView getChannelImage() {
            Object value = this.channelImage.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-channelImage>(...)");
            return (ImageView) value;
        }

        public ChannelViewHolder(View view) {
            super(view);
            this.channelImage = LazyKt.lazy(new ImageViewFinder(view));
            this.channelTitle = LazyKt.lazy(new TitleViewFinder(view));
            this.channelDescription = LazyKt.lazy(new DescriptionViewFinder(view));
            this.channelDate = LazyKt.lazy(new DateViewFinder(view));
            this.channelBadge = LazyKt.lazy(new BadgeViewFinder(view));
            this.host = LazyKt.lazy(new HostViewFinder(view));
        }

        private static final class ImageViewFinder extends Lambda<ImageView> implements Function0<ImageView> {
            final View $this_viewAppCompat;

            ImageViewFinder(View view) {
                super(0);
                this.$this_viewAppCompat = view;
            }

            @Override
            public ImageView invoke() {
                return (ImageView) this.$this_viewAppCompat.findViewById(R.id.channelImage);
            }
        }

        private static final class TitleViewFinder extends Lambda<TextView> implements Function0<TextView> {
            final View $this_viewAppCompat;

            TitleViewFinder(View view) {
                super(0);
                this.$this_viewAppCompat = view;
            }

            @Override
            public TextView invoke() {
                return (TextView) this.$this_viewAppCompat.findViewById(R.id.channelTitle);
            }
        }

        private static final class DescriptionViewFinder extends Lambda<TextView> implements Function0<TextView> {
            final View $this_viewAppCompat;

            DescriptionViewFinder(View view) {
                super(0);
                this.$this_viewAppCompat = view;
            }

            @Override
            public TextView invoke() {
                return (TextView) this.$this_viewAppCompat.findViewById(R.id.channelDes);
            }
        }

        private static final class DateViewFinder extends Lambda<TextView> implements Function0<TextView> {
            final View $this_viewAppCompat;

            DateViewFinder(View view) {
                super(0);
                this.$this_viewAppCompat = view;
            }

            @Override
            public TextView invoke() {
                return (TextView) this.$this_viewAppCompat.findViewById(R.id.channelDate);
            }
        }

        private static final class BadgeViewFinder extends Lambda<TextView> implements Function0<TextView> {
            final View $this_viewAppCompat;

            BadgeViewFinder(View view) {
                super(0);
                this.$this_viewAppCompat = view;
            }

            @Override
            public TextView invoke() {
                return (TextView) this.$this_viewAppCompat.findViewById(R.id.channelBadge);
            }
        }

        private static final class HostViewFinder extends Lambda<View> implements Function0<View> {
            final View $this_viewAppCompat;

            HostViewFinder(View view) {
                super(0);
                this.$this_viewAppCompat = view;
            }

            @Override
            public View invoke() {
                return this.$this_viewAppCompat.findViewById(R.id.host);
            }
        }
    }

    /**
     * Clears, then copies, so later changes to the caller's list do not reach the adapter. Passing
     * this adapter's own `channels` list would empty it before the copy. Every call redraws all
     * rows through notifyDataSetChanged, without item animations.
     */
    public void setChannels(List<HcChannel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.channels.clear();
        this.channels.addAll(list);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.channels.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ChannelViewHolder channelViewHolder, int i3) {
        Intrinsics.checkNotNullParameter(channelViewHolder, "holder");
        // The position must be within `channels`, which RecyclerView keeps true after
        // notifyDataSetChanged.
        HcChannel channel = this.channels.get(i3);
        Object value = channelViewHolder.channelTitle.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-channelTitle>(...)");
        HeapInternal.suppress_android_widget_TextView_setText((TextView) value, channel.getTitle());
        Object value2 = channelViewHolder.channelDescription.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "<get-channelDes>(...)");
        HeapInternal.suppress_android_widget_TextView_setText((TextView) value2, channel.getDes());
        Object value3 = channelViewHolder.channelBadge.getValue();
        Intrinsics.checkNotNullExpressionValue(value3, "<get-channelBadge>(...)");
        // Caps the badge text: 7 new messages shows "7", 99 shows "99", and 150 shows "99+".
        HeapInternal.suppress_android_widget_TextView_setText((TextView) value3, channel.getNumOfNewMessage() <= 99 ? String.valueOf(channel.getNumOfNewMessage()) : "99+");
        Object value4 = channelViewHolder.channelBadge.getValue();
        Intrinsics.checkNotNullExpressionValue(value4, "<get-channelBadge>(...)");
        ((TextView) value4).setVisibility(channel.getNumOfNewMessage() <= 0 ? View.GONE : View.VISIBLE);
        Object value5 = channelViewHolder.channelDate.getValue();
        Intrinsics.checkNotNullExpressionValue(value5, "<get-channelDate>(...)");
        TextView textView = (TextView) value5;
        Date date = channel.getDate();
        Resources resources2 = this.resources;
        Lazy dateFormat = ImageLoadHelper.dateFormat;
        // The channel date must be non-null, or this check throws before the label is set.
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(resources2, "resources");
        // Under ten minutes reads "recently", under a day "yesterday", otherwise the formatted date
        HeapInternal.suppress_android_widget_TextView_setText(textView,
                System.currentTimeMillis() - date.getTime() < 600000L ? resources2.getString(R.string.recently)
                : System.currentTimeMillis() - date.getTime() < 86400000L ? resources2.getString(R.string.yesterday)
                : ((SimpleDateFormat) ImageLoadHelper.dateFormat.getValue()).format(date));
        // Glide is bound to the avatar view, so the request follows that view's lifecycle.
        RequestManager requestManager = Glide.with(channelViewHolder.getChannelImage());
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(holder.channelImage)");
        // Falls back to the profile placeholder while loading; 20 is passed through Utils.dpToPx for the
        // second transformation.
        ImageLoadHelper.loadImage(requestManager, channel.getImageUrl(), this.imageConfig).placeholder(R.drawable.img_profile).transform(new CenterCrop(), new RoundedCorners(Utils.dpToPx(20))).into(channelViewHolder.getChannelImage());
        Object value6 = channelViewHolder.host.getValue();
        Intrinsics.checkNotNullExpressionValue(value6, "<get-host>(...)");
        ((View) value6).setOnClickListener(new ItemClickListener(this, channel, 0));
        // The avatar uses `SelectionClickListener` type 0. It prefers the other member's id and
        // falls back to the channel id when that id is empty.
        channelViewHolder.getChannelImage().setOnClickListener(new SelectionClickListener(channel, this, 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i3) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates against the parent for layout params, but with attach false, because
        // RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_channel, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "rowView");
        return new ChannelViewHolder(inflate);
    }
}
