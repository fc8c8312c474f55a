/*
 * Loads the sender avatar for an in-app notification, then shows the notification. The URL comes
 * from the remoteConfigProvider field of $message. On success the bitmap goes onto the avatar view
 * on the main thread. On success or failure, the presenter's showView is called unless shown is
 * already set. With a null URL nothing is loaded or shown from here.
 */
package app.instabug.notifications;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.threading.PoolProvider;

import app.auth.di.AuthRepositoryFactory;

import java.util.Objects;

public final class AvatarLoader implements Runnable {
    public final /* synthetic */ Activity $activity;
    public final /* synthetic */ CircularImageView $avatarView;
    public final /* synthetic */ AuthRepositoryFactory $message;
    public final /* synthetic */ InAppNotificationPresenter this$0;

    public AvatarLoader(InAppNotificationPresenter inAppNotificationPresenter, AuthRepositoryFactory auth2Factory, Activity activity, CircularImageView circularImageView) {
        this.this$0 = inAppNotificationPresenter;
        this.$message = auth2Factory;
        this.$activity = activity;
        this.$avatarView = circularImageView;
    }

    @Override
    public final void run() {
        // remoteConfigProvider is cast to String, so a non-String value throws ClassCastException
        // here.
        String avatarUrl = (String) this.$message.remoteConfigProvider;
        if (avatarUrl != null) {
            Activity activity = this.$activity;
            BitmapUtils.loadBitmapForAsset(activity, avatarUrl, AssetEntity.AssetType.IMAGE, new BitmapUtils.OnBitmapReady() {
                @Override
                public final void onBitmapFailedToLoad() {
                    InAppNotificationPresenter inAppNotificationPresenter = AvatarLoader.this.this$0;
                    // On failure the notification is still shown, just without an avatar, and only
                    // if the presenter's shown flag is still false, so it is never revealed twice.
                    if (!inAppNotificationPresenter.shown) {
                        InAppNotificationPresenter.showView(inAppNotificationPresenter, AvatarLoader.this.$activity);
                    }
                }

                @Override
                public final void onBitmapReady(final Bitmap bitmap) {
                    // The view changes are posted to the main thread, where Android requires view
                    // updates to be made.
                    PoolProvider.postMainThreadTask(new Runnable() {
                        @Override
                        public final void run() {
                            InAppNotificationPresenter inAppNotificationPresenter = AvatarLoader.this.this$0;
                            CircularImageView avatarView = AvatarLoader.this.$avatarView;
                            Objects.requireNonNull(inAppNotificationPresenter);
                            if (bitmap != null) {
                                // Clearing the background removes the placeholder avatar that
                                // NotificationViewBinder sets, so it does not show behind the
                                // bitmap. A null bitmap keeps the placeholder.
                                avatarView.setBackgroundResource(0);
                                avatarView.setImageBitmap(bitmap);
                            }
                            InAppNotificationPresenter presenter = AvatarLoader.this.this$0;
                            if (!presenter.shown) {
                                InAppNotificationPresenter.showView(presenter, AvatarLoader.this.$activity);
                            }
                        }
                    });
                }
            });
        }
    }
}
