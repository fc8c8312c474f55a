/*
 * Loads a chat's avatar bitmap into a list row's circular image view. The constructor tags the
 * view with the chat, and run starts the load. The bitmap is posted to the main thread, where the
 * tag check drops it if the row has since been rebound to another chat.
 */
package chat.list;

import android.content.Context;
import android.graphics.Bitmap;

import app.workers.StateHolder;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.threading.PoolProvider;

public final class ChatAvatarLoader implements Runnable {
    public final StateHolder chat;
    public final Context context;
    public final ChatItemViewHolder viewHolder;

    public ChatAvatarLoader(StateHolder chat, Context context, ChatItemViewHolder viewHolder) {
        this.chat = chat;
        this.context = context;
        this.viewHolder = viewHolder;
        // Tagging at construction lets a later loader for the same view replace the tag, so this
        // loader's late bitmap is ignored.
        if (viewHolder.avatarView != null) {
            viewHolder.avatarView.setTag(chat);
        }
    }

    @Override
    public final void run() {
        // With no avatar URL nothing is loaded, and a failed load also leaves the view's current
        // image unchanged.
        if (chat.getAvatarUrl() != null) {
            BitmapUtils.loadBitmapForAsset(context, chat.getAvatarUrl(), AssetEntity.AssetType.IMAGE, new BitmapUtils.OnBitmapReady() {
                @Override
                public final void onBitmapReady(final Bitmap bitmap) {
                    PoolProvider.postMainThreadTask(new Runnable() {
                        @Override
                        public final void run() {
                            // The holder's view is read at delivery time; the bitmap is set only
                            // if the view is still bound to this chat.
                            CircularImageView avatarView = viewHolder.avatarView;
                            if (avatarView != null && avatarView.getTag() == chat) {
                                avatarView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }

                @Override
                public final void onBitmapFailedToLoad() {
                }
            });
        }
    }
}
