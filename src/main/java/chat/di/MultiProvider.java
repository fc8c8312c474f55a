/*
 * Dagger factory that switches on index to decide what to produce from its delegate's value. The
 * delegate must supply an Activity for index 0 and an Application otherwise, or get() throws
 * ClassCastException. It caches nothing, so each get() repeats the work unless it is wrapped, as
 * ChatComponentModule does with DoubleCheck.
 */
package chat.di;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import com.welvolin.chat.data.SendBirdCachedDatabase;

import androidx.room.Room;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MultiProvider
        implements Factory {
    public final Provider delegate;
    public final int index;


    // Index 0 yields the activity's resources; any other index builds the cached chat database.
    @Override
    public final Object get() {
        switch(index) {
            case 0:
                return android.support.v4.media.session.b_2.a((Activity) delegate.get(), "activity", "activity.resources");

            default:
                Application application = (Application) delegate.get();
                Intrinsics.checkNotNullParameter(application, "app");
                // Each call builds a new Room database object for the 'sendbird_cached' file, so
                // two unwrapped gets give two database objects on the same file.
                return Room.databaseBuilder(application, SendBirdCachedDatabase.class, "sendbird_cached").build();
        }
    }

    public MultiProvider(Provider provider, int i) {
        index = i;
        delegate = provider;
    }
}
